/*
 * Builds MobileUserGoldQuery.Points from a required __typename and a fragment read with
 * NestedDealMapper, cast to UsersPointsFragment; a missing fragment throws at the !!.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.UsersPointsFragment
import app.store2.NestedDealMapper

val StoreDataMapper: (ResponseReader) -> MobileUserGoldQuery.Points = { reader: ResponseReader ->
    MobileUserGoldQuery.Points(
        __typename = reader.readString(MobileUserGoldQuery.Points.FIELDS[0])!!,
        fragments = MobileUserGoldQuery.Points.Fragments(usersPointsFragment = reader.readFragment(MobileUserGoldQuery.Points.Fragments.FIELDS[0],
        NestedDealMapper)!! as UsersPointsFragment)
    )
}

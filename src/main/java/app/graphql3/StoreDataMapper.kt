package app.graphql3

import app.store2.UsersPointsFragment

/**
 * __typename and the UsersPointsFragment are both required, so a null for either throws
 * NullPointerException.
 */
val StoreDataMapper: (o2.d_2) -> MobileUserGoldQuery.Points = { reader: o2.d_2 ->
    MobileUserGoldQuery.Points(
        __typename = reader.c(MobileUserGoldQuery.Points.FIELDS[0])!!,
        fragments = MobileUserGoldQuery.Points.Fragments(UsersPointsFragment = reader.d(MobileUserGoldQuery.Points.Fragments.FIELDS[0],
        CashbackOfferMapper)!! as UsersPointsFragment)
    )
}

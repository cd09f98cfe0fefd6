/*
 * Reads a UserFragment.Points object: first the required typename, then the fragment parsed by
 * NestedDealMapper and wrapped in Points.Fragments; a null in either throws at its !! assertion.
 */
package app.graphql3

import app.store2.NestedDealMapper
import app.store2.UserFragment
import com.apollographql.apollo.api.internal.ResponseReader

object FragmentMapper2 : (ResponseReader) -> UserFragment.Points {
	override fun invoke(reader: ResponseReader): UserFragment.Points {
		val typename = reader.readString(UserFragment.Points.RESPONSE_FIELDS[0])!!
		val fragments = reader.readFragment(UserFragment.Points.Fragments.RESPONSE_FIELDS[0], NestedDealMapper)!!
		return UserFragment.Points(
			typename,
			UserFragment.Points.Fragments(fragments)
		)
	}
}

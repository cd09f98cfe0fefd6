/*
 * Reads a StoreSource.Badge: first the required typename, then the fragment parsed by
 * StoreDisplayMapper and wrapped in Badge.Fragments; ListWrapperMapper applies it to each list
 * item.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

internal object WrapperMapper : (ResponseReader) -> StoreSource.Badge {
	override fun invoke(reader: ResponseReader): StoreSource.Badge {
		val typename = reader.readString(StoreSource.Badge.FIELDS[0])!!
		val fragments = reader.readFragment(StoreSource.Badge.Fragments.FIELDS[0], StoreDisplayMapper)!!
		return StoreSource.Badge(
			typename,
			StoreSource.Badge.Fragments(fragments)
		)
	}
}

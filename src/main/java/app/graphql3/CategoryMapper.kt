/*
 * Builds a Category2 from one response object by reading five fields by their position in
 * Category2.FIELDS; imageUrl may be null, while a null in any other field throws at its !!
 * assertion.
 */
package app.graphql3

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object CategoryMapper : (ResponseReader) -> GetStoreCategoriesToFollowQuery.Category2 {
	/**
	 * with(Category2) brings the companion into scope, so FIELDS here means Category2.FIELDS.
	 */
	override fun invoke(reader: ResponseReader) = with(GetStoreCategoriesToFollowQuery.Category2) {
		GetStoreCategoriesToFollowQuery.Category2(
			typename = reader.readString(FIELDS[0])!!,
			categoryValue = reader.readString(FIELDS[1])!!,
			imageUrl = reader.readString(FIELDS[2]),
			isLeaf = reader.readBoolean(FIELDS[3])!!,
			normalizedCategoryId = reader.readCustomType<String>(FIELDS[4] as ResponseField.CustomTypeField)!!
		)
	}
}

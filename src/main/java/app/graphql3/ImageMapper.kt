/*
 * Reads a CollectionRecipe from its required first string field and its fragment, which
 * BrandReader parses and Fragments wraps; a null in either throws.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

object ImageMapper : (ResponseReader) -> CollectionRecipeQuery.CollectionRecipe {
	override fun invoke(reader: ResponseReader) = CollectionRecipeQuery.CollectionRecipe(
		reader.readString(CollectionRecipeQuery.CollectionRecipe.FIELDS[0])!!,
		CollectionRecipeQuery.CollectionRecipe.Fragments(
			reader.readFragment(CollectionRecipeQuery.CollectionRecipe.Fragments.FIELDS[0], BrandReader)!!
		)
	)
}

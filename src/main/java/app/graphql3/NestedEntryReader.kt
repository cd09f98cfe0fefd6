/*
 * Parses CollectionRecipesQuery.CollectionRecipe from a required string and a required fragment
 * read by ReadCoreWrapperFn. The fragment is wrapped in CollectionRecipeFragments.
 */
package app.graphql3

import app.store2.CollectionRecipeFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object NestedEntryReader : Lambda<CollectionRecipesQuery.CollectionRecipe>(1),
    Function1<ResponseReader, CollectionRecipesQuery.CollectionRecipe> {

  override fun invoke(reader: ResponseReader): CollectionRecipesQuery.CollectionRecipe {
    val fieldValue = reader.readString(CollectionRecipesQuery.CollectionRecipe.RESPONSE_FIELDS[0])!!
    val responseFields =
        CollectionRecipesQuery.CollectionRecipe.CollectionRecipeFragments.RESPONSE_FIELDS
    // Fragment fields are indexed from CollectionRecipeFragments.RESPONSE_FIELDS, not the outer
    // array, and a result that is not a CollectionRecipeFragment fails the cast.
    val val2 = reader.readFragment(responseFields[0], ReadCoreWrapperFn)!! as CollectionRecipeFragment
    return CollectionRecipesQuery.CollectionRecipe(
        fieldValue,
        CollectionRecipesQuery.CollectionRecipe.CollectionRecipeFragments(val2))
  }
}

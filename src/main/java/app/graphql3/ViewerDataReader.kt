/*
 * Function adapter that produces a CollectionRecipeFragment by passing the whole reader to
 * CollectionRecipeFragment.Mapper.
 */
package app.graphql3

import app.store2.CollectionRecipeFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object ViewerDataReader : Lambda<CollectionRecipeFragment>(1),
    Function1<ResponseReader, CollectionRecipeFragment> {

  override fun invoke(reader: ResponseReader): CollectionRecipeFragment = CollectionRecipeFragment.Mapper.map(reader)
}

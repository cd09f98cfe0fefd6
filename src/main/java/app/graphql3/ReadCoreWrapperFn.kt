/*
 * A singleton one-argument function that reads a CollectionRecipeFragment by handing the reader to
 * CollectionRecipeFragment.Mapper.map.
 */
package app.graphql3

import app.store2.CollectionRecipeFragment
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object ReadCoreWrapperFn : Lambda<CollectionRecipeFragment>(1), Function1<ResponseReader, CollectionRecipeFragment> {
    override fun invoke(reader: ResponseReader): CollectionRecipeFragment {
        return CollectionRecipeFragment.Mapper.map(reader)
    }
}

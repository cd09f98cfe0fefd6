/*
 * A singleton one-argument function that reads a DroplistCollectionFragment2 by handing the reader
 * to DroplistCollectionFragment2.DroplistCollectionFragmentMapper.parse.
 */
package app.graphql3

import app.store2.DroplistCollectionFragment2
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object ReadWrapperFn : Lambda<DroplistCollectionFragment2>(1), Function1<ResponseReader, DroplistCollectionFragment2> {
    override fun invoke(reader: ResponseReader): DroplistCollectionFragment2 {
        return DroplistCollectionFragment2.DroplistCollectionFragmentMapper.parse(reader)
    }
}

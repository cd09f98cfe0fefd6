package app.graphql3

import app.store2.DroplistCollectionFragment2
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader as Reader

/**
 * Stateless singleton that parses the whole reader as `DroplistCollectionFragment2`.
 */
object ReadWrapperFn : Lambda<DroplistCollectionFragment2>(1), Function1<Reader, DroplistCollectionFragment2> {
    override fun invoke(reader: Reader): DroplistCollectionFragment2 {
        return DroplistCollectionFragment2.DroplistCollectionFragmentMapper.parse(reader)
    }
}

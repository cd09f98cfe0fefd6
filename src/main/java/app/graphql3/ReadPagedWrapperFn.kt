package app.graphql3

import app.store2.StoreDisplayFragment
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader as Reader

/**
 * Stateless singleton that maps the whole reader into a `StoreDisplayFragment`.
 */
object ReadPagedWrapperFn : Lambda<StoreDisplayFragment>(1), Function1<Reader, StoreDisplayFragment> {
    override fun invoke(reader: Reader): StoreDisplayFragment {
        return StoreDisplayFragment.StoreDisplayFragmentMapper.read(reader)
    }
}

/*
 * Wraps ProductDisplayFragmentMapper.map as a function object, so it can be passed where a
 * (ResponseReader) -> ProductDisplayFragment is expected.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object StoreReader : (ResponseReader) -> ProductDisplayFragment {
    override fun invoke(reader: ResponseReader): ProductDisplayFragment =
        ProductDisplayFragment.ProductDisplayFragmentMapper.map(reader)
}

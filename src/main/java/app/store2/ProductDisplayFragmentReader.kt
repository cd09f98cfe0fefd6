/*
 * Adapts ProductDisplayFragment.ProductDisplayFragmentMapper.map to Function1 so it can be passed
 * as a reader-to-fragment function through the shared instance.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

class ProductDisplayFragmentReader : Function1<ResponseReader, ProductDisplayFragment> {
    override fun invoke(reader: ResponseReader): ProductDisplayFragment {
        val responseFields = ProductDisplayFragment.RESPONSE_FIELDS
        return ProductDisplayFragment.ProductDisplayFragmentMapper.map(reader)
    }

    companion object {
        val instance = ProductDisplayFragmentReader()
    }
}

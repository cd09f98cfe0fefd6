/*
 * Wraps the product display fragment mapper as a function from a response reader to a non-null
 * fragment.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.ProductDisplayFragment

object ProductStoreMapper : Function1<ResponseReader, ProductDisplayFragment> {
    override fun invoke(reader: ResponseReader): ProductDisplayFragment {
        return ProductDisplayFragment.ProductDisplayFragmentMapper.map(reader)
    }
}

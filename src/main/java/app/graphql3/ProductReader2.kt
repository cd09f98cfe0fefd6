/*
 * Maps a response reader to a ProductDisplayFragment by handing it to that fragment's own mapper,
 * keeping no state.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.ProductDisplayFragment

object ProductReader2 : (ResponseReader) -> ProductDisplayFragment {
    override fun invoke(reader: ResponseReader): ProductDisplayFragment = ProductDisplayFragment.ProductDisplayFragmentMapper.map(reader)
}

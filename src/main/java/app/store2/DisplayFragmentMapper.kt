/*
 * Exposes StoreDisplayFragment's own mapper as a function value, so it can be passed wherever a
 * reader-to-fragment mapper is expected.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object DisplayFragmentMapper : Function1<ResponseReader, StoreDisplayFragment> {
    override fun invoke(reader: ResponseReader): StoreDisplayFragment {
        return StoreDisplayFragment.StoreDisplayFragmentMapper.read(reader)
    }
}

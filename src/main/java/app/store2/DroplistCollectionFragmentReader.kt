/*
 * Wraps DroplistCollectionFragmentMapper.parse as a Function1, so the droplist collection parser
 * can be passed where a reader function is expected.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object DroplistCollectionFragmentReader : Function1<ResponseReader, DroplistCollectionFragment> {
    override fun invoke(reader: ResponseReader): DroplistCollectionFragment {
        val fields = DroplistCollectionFragment.FIELDS
        return DroplistCollectionFragment.DroplistCollectionFragmentMapper.parse(reader)
    }
}

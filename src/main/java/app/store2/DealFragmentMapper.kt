/*
 * Wraps StoreDealFragment.Parser.parse as a function value, so it can be passed wherever a
 * reader-to-fragment mapper is expected.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object DealFragmentMapper : Function1<ResponseReader, StoreDealFragment> {
    override fun invoke(reader: ResponseReader): StoreDealFragment {
        return StoreDealFragment.Parser.parse((reader))
    }
}

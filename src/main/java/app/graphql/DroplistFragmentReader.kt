/*
 * Wraps DroplistFragment.DroplistFragmentMapper.parse as a Function1, for callers that take a
 * reader function.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.DroplistFragment

object DroplistFragmentReader : Function1<ResponseReader, DroplistFragment> {
    override fun invoke (reader: ResponseReader): DroplistFragment {
        return DroplistFragment.DroplistFragmentMapper.parse(reader)
    }
}

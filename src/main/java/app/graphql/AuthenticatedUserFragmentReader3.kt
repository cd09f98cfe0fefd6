/*
 * Adapts the fragment parser into a plain function of ResponseReader, so it can be passed to
 * readFragment as the reader callback.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.AuthenticatedUserFragment

object AuthenticatedUserFragmentReader3 : (ResponseReader) -> AuthenticatedUserFragment {
    override fun invoke(reader: ResponseReader): AuthenticatedUserFragment {
        return AuthenticatedUserFragment.AuthenticatedUserParser.parse(reader)
    }
}

/*
 * Wraps AuthenticatedUserParser.parse as a stateless function object, so it can be passed wherever
 * a function from ResponseReader to fragment is expected.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.AuthenticatedUserFragment

object AuthenticatedUserFragmentFieldReader : (ResponseReader) -> AuthenticatedUserFragment {
    override fun invoke(responseReader: ResponseReader): AuthenticatedUserFragment =
        AuthenticatedUserFragment.AuthenticatedUserParser.parse(responseReader)
}

package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.AuthenticatedUserFragment

/**
 * Stateless delegate to AuthenticatedUserParser.parse, so one shared instance serves every
 * read.
 */
object AuthenticatedUserFragmentReader : (ResponseReader) -> AuthenticatedUserFragment {
    override fun invoke(responseReader: ResponseReader): AuthenticatedUserFragment =
        AuthenticatedUserFragment.AuthenticatedUserParser.parse(responseReader)
}

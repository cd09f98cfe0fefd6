package app.graphql

import app.store2.AuthenticatedUserFragment

/**
 * Stateless delegate to AuthenticatedUserFragment.invoke, so one shared instance serves every
 * read.
 */
object AuthenticatedUserFragmentReader : (o2.d_2) -> AuthenticatedUserFragment {
    override fun invoke(responseReader: o2.d_2): AuthenticatedUserFragment =
        AuthenticatedUserFragment.invoke(responseReader)
}

package app.graphql

import app.store2.AuthenticatedUserFragment

object AuthenticatedUserFragmentReader3 : (o2.d_2) -> AuthenticatedUserFragment {
    /**
     * Wraps the fragment parser so it can be passed wherever a reader function is expected.
     */
    override fun invoke(reader: o2.d_2): AuthenticatedUserFragment {
        return AuthenticatedUserFragment.AuthenticatedUserFragmentParser.parse(reader)
    }
}

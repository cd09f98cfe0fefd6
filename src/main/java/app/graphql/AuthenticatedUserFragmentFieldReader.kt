package app.graphql

import app.store2.AuthenticatedUserFragment

/**
 * Same delegation as AuthenticatedUserFragmentReader; this is the instance LogUserInAppleReader
 * passes for the fragment.
 */
object AuthenticatedUserFragmentFieldReader : (o2.d_2) -> AuthenticatedUserFragment {
    override fun invoke(responseReader: o2.d_2): AuthenticatedUserFragment =
        AuthenticatedUserFragment.invoke(responseReader)
}

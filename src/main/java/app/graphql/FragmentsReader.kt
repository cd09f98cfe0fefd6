package app.graphql

import app.store2.AuthenticatedUserFragment

object FragmentsReader : Function1<o2.d_2, AuthenticatedUserFragment> {
    override fun invoke(receiver: o2.d_2): AuthenticatedUserFragment {
        // Hands the reader straight to the fragment parser. Nothing is read in this object itself.
        return AuthenticatedUserFragment.AuthenticatedUserParser.parse(receiver)
    }

}

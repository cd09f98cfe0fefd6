package app.graphql

import app.store2.AuthenticatedUserFragment

object RegisterUserEmailReader : Function1<o2.d_2, RegisterUserEmailMutation.RegisterUserEmail> {

    override fun invoke(receiver: o2.d_2): RegisterUserEmailMutation.RegisterUserEmail {
        val typename: String = receiver.c(RegisterUserEmailMutation.RegisterUserEmail.fields[0])!!
        // __typename comes from the RegisterUserEmail field list and the fragment from
        // Fragments.fields. Both are required, so a null from either throws here.
        val authenticatedUserFragment: AuthenticatedUserFragment = receiver.d(RegisterUserEmailMutation.RegisterUserEmail.Fragments.fields[0], FragmentsReader)!!
        val fragments = RegisterUserEmailMutation.RegisterUserEmail.Fragments(authenticatedUserFragment)
        return RegisterUserEmailMutation.RegisterUserEmail(
                typename = typename,
                fragments = fragments
        )
    }
}

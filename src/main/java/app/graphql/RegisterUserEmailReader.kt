/*
 * Builds a RegisterUserEmail from the registerUserEmail response object. It reads __typename
 * first, then parses the fragment through FragmentsReader and wraps it in Fragments.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.AuthenticatedUserFragment

object RegisterUserEmailReader : Function1<ResponseReader, RegisterUserEmailMutation.RegisterUserEmail> {

    override fun invoke(receiver: ResponseReader): RegisterUserEmailMutation.RegisterUserEmail {
        val typename: String = receiver.readString(RegisterUserEmailMutation.RegisterUserEmail.fields[0])!!
        // The !! makes a null fragment result throw a NullPointerException instead of building a
        // RegisterUserEmail without a fragment.
        val authenticatedUserFragment: AuthenticatedUserFragment = receiver.readFragment(RegisterUserEmailMutation.RegisterUserEmail.Fragments.fields[0], FragmentsReader)!!
        val fragments = RegisterUserEmailMutation.RegisterUserEmail.Fragments(authenticatedUserFragment)
        return RegisterUserEmailMutation.RegisterUserEmail(
                typename = typename,
                fragments = fragments
        )
    }
}

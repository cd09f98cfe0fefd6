/*
 * Builds a RegisterUserPayPal from a response reader: it reads __typename, then the
 * authenticated-user fragment through AuthenticatedUserFragmentMapper2, and wraps both; a null for
 * either throws NullPointerException from the !! checks.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

import app.graphql.RegisterUserPayPalMutation.RegisterUserPayPal

object RegisterUserPayPalReader : Function1<ResponseReader, RegisterUserPayPal> {
    override fun invoke (reader: ResponseReader): RegisterUserPayPal {
        val __typename = reader.readString(RegisterUserPayPal.fields[0])!!
        val authenticatedUserFragment = reader.readFragment(RegisterUserPayPal.Fragments.fields[0], AuthenticatedUserFragmentMapper2)!!
        val fragments = RegisterUserPayPal.Fragments(authenticatedUserFragment)
        return RegisterUserPayPal(__typename, fragments)

    }
}

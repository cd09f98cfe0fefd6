/*
 * Builds a RegisterUserGoogle from a response reader by reading its __typename first and then its
 * authenticatedUserFragment, which AuthenticatedUserFragmentReader parses.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

import app.graphql.RegisterUserGoogleMutation.RegisterUserGoogle
import app.store2.AuthenticatedUserFragment

/** Reads a [RegisterUserGoogle] object, including its authenticated user fragment. */
internal object RegisterUserGoogleReader : Function1<ResponseReader, RegisterUserGoogle> {
  public override fun `invoke`(reader: ResponseReader): RegisterUserGoogle = reader.run {
    val __typename = readString(RegisterUserGoogle.fields[0])!!
    // The !! makes a missing fragment throw NullPointerException instead of building Fragments
    // with null.
    val authenticatedUserFragment = readFragment<AuthenticatedUserFragment>(
        RegisterUserGoogle.Fragments.fields[0], AuthenticatedUserFragmentReader)!!
    val fragments = RegisterUserGoogle.Fragments(authenticatedUserFragment)
    RegisterUserGoogle(__typename, fragments)
  }
}

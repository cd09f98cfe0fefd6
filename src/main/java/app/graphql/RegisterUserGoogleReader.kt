package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

import app.graphql.RegisterUserGoogleMutation.RegisterUserGoogle
import app.store2.AuthenticatedUserFragment
import kotlin.jvm.functions.Function1

/** Reads a [RegisterUserGoogle] object, including its authenticated user fragment. */
internal object RegisterUserGoogleReader : fn.l_2(1), Function1<ResponseReader, RegisterUserGoogle> {
  public override fun `invoke`(reader: ResponseReader): RegisterUserGoogle = reader.run {
    // Index 0 of each fields array must stay __typename and the fragment. `!!` makes a missing
    // __typename or fragment throw NullPointerException.
    val __typename = c(RegisterUserGoogle.fields[0])!!
    val authenticatedUserFragment = d<AuthenticatedUserFragment>(
        RegisterUserGoogle.Fragments.fields[0], AuthenticatedUserFragmentReader)!!
    val fragments = RegisterUserGoogle.Fragments(authenticatedUserFragment)
    RegisterUserGoogle(__typename, fragments)
  }
}

/*
 * Builds RegisterUserFacebook from the response object. It reads the required __typename, then
 * reads the authenticatedUserFragment through AuthenticatedUserFragmentReader and wraps it in
 * Fragments. A null in either place throws NullPointerException from !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object RegisterUserFacebookReader : (ResponseReader) -> RegisterUserFacebookMutation.RegisterUserFacebook {
  override fun invoke(reader: ResponseReader): RegisterUserFacebookMutation.RegisterUserFacebook {
    val __typename = reader.readString(RegisterUserFacebookMutation.RegisterUserFacebook.FIELDS[0])!!
    val fragments = RegisterUserFacebookMutation.RegisterUserFacebook.Fragments(reader.readFragment(
        RegisterUserFacebookMutation.RegisterUserFacebook.Fragments.FIELDS[0], AuthenticatedUserFragmentReader)!!)
    return RegisterUserFacebookMutation.RegisterUserFacebook(__typename, fragments)
  }
}

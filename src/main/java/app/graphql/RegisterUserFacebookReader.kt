package app.graphql

object RegisterUserFacebookReader : (o2.d_2) -> RegisterUserFacebookMutation.RegisterUserFacebook {
  override fun invoke(reader: o2.d_2): RegisterUserFacebookMutation.RegisterUserFacebook {
    // __typename and the fragment are both required. !! throws NullPointerException when either
    // one reads as null.
    val __typename = reader.c(RegisterUserFacebookMutation.RegisterUserFacebook.FIELDS[0])!!
    val fragments = RegisterUserFacebookMutation.RegisterUserFacebook.Fragments(reader.d(
        RegisterUserFacebookMutation.RegisterUserFacebook.Fragments.FIELDS[0], AuthenticatedUserFragmentReader)!!)
    return RegisterUserFacebookMutation.RegisterUserFacebook(__typename, fragments)
  }
}

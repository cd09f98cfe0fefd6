package app.graphql

class RegisterUserFacebookMapper : o2.c_2<RegisterUserFacebookMutation.Data> {
  /**
   * !! throws NullPointerException when registerUserFacebook reads as null.
   */
  override fun a(reader: o2.h_2): RegisterUserFacebookMutation.Data =
      RegisterUserFacebookMutation.Data(reader.g(RegisterUserFacebookMutation.Data.FIELDS[0], RegisterUserFacebookReader)!!)
}

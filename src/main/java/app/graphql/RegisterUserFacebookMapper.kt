/*
 * Builds RegisterUserFacebookMutation.Data by reading the registerUserFacebook object,
 * Data.FIELDS[0], through RegisterUserFacebookReader; a null object throws NullPointerException
 * from !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RegisterUserFacebookMapper : ResponseFieldMapper<RegisterUserFacebookMutation.Data> {
  override fun map(reader: ResponseReader): RegisterUserFacebookMutation.Data =
      RegisterUserFacebookMutation.Data(reader.readObject(RegisterUserFacebookMutation.Data.FIELDS[0], RegisterUserFacebookReader)!!)
}

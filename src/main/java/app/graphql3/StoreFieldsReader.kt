/*
 * Builds a UserPayPalLoginLinkQuery.GetUserPayPalLoginLink from four required strings read in
 * FIELDS order. Each !! throws on a null value, so the positions in FIELDS must line up with
 * token, nonce, paypalUrl and redirectUrl.
 */
package app.graphql3

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object StoreFieldsReader : (ResponseReader) -> UserPayPalLoginLinkQuery.GetUserPayPalLoginLink {
  override fun invoke(reader: ResponseReader): UserPayPalLoginLinkQuery.GetUserPayPalLoginLink {
    val fields: Array<(ResponseField)> = UserPayPalLoginLinkQuery.GetUserPayPalLoginLink.FIELDS

    val token: String = reader.readString(fields[0])!!

    val nonce: String = reader.readString(fields[1])!!

    val paypalUrl: String = reader.readString(fields[2])!!

    val redirectUrl: String = reader.readString(fields[3])!!


    return UserPayPalLoginLinkQuery.GetUserPayPalLoginLink(token,nonce,paypalUrl,redirectUrl)
  }
}

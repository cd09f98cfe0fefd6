/*
 * Turns a UserPayPalLoginLinkQuery into Apollo operation variables in two forms: a plain key-value
 * map and a marshaller that writes to an InputFieldWriter. Both forms always emit country, locale
 * and redirectUri. They emit entryPoint and state only when that Input is defined, so the map and
 * the written output list the same keys.
 */
package app.graphql3

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class AuthorizationInput(private val paramAuthorizationInput: UserPayPalLoginLinkQuery) :
    Operation.Variables() {

  public override fun valueMap(): Map<String, Any?> =
    mutableMapOf<String, Any?>().apply {
      val local1 = paramAuthorizationInput
      put("country", local1.country)
      val local2 = paramAuthorizationInput
      // An absent entryPoint leaves the key out entirely instead of mapping it to null, while a
      // defined Input whose value is null is still put.
      if (local2.entryPoint.defined) put("entryPoint", local2.entryPoint.value)
      put("locale", paramAuthorizationInput.locale)
      put("redirectUri", paramAuthorizationInput.redirectUri)
      val local3 = paramAuthorizationInput
      if (local3.state.defined) put("state", local3.state.value)
    }

  /**
   * Writes the same keys, in the same order and under the same defined checks, as valueMap, so any
   * change to one must be mirrored in the other.
   */
  public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer: InputFieldWriter ->
    val local1 = paramAuthorizationInput
    writer.writeString("country", local1.country)
    if (local1.entryPoint.defined) writer.writeString("entryPoint", local1.entryPoint.value)
    writer.writeString("locale", local1.locale)
    writer.writeString("redirectUri", local1.redirectUri)
    if (local1.state.defined) writer.writeString("state", local1.state.value)
  }
}

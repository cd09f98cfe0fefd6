/*
 * Writes a Referrer's id through the ID custom scalar and its referralToken as a string, both
 * every time, nulls included.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ReferrerMarshaller(val referrer: Referrer) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeCustom("id", CustomScalarType.ID, referrer.id)
    writer.writeString("referralToken", referrer.referralToken)
  }
}

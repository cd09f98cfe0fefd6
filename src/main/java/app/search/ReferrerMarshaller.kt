package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller as FieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Both fields are always written, even when null, because Referrer has no presence flags.
 */
class ReferrerMarshaller(val referrer: Referrer) : FieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeCustom("id", CustomScalarType.ID, referrer.id)
    writer.writeString("referralToken", referrer.referralToken)
  }
}

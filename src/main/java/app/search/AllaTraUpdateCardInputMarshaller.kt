/*
 * Writes the card-update input to an InputFieldWriter. Both IDs are sent on every call as ID
 * custom scalars, and viewed is sent only when its Input is defined.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class AllaTraUpdateCardInputMarshaller(
  @JvmField val `input`: AllaTraUpdateCardInput
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    val xcardId = input.cardId
    writer.writeCustom("cardId", CustomScalarType.ID, xcardId)
    val xuserId = input.userId
    writer.writeCustom("userId", CustomScalarType.ID, xuserId)
    // A defined viewed that holds null is still passed to writeBoolean under its key.
    if (input.viewed.defined) {
      val viewed = input.viewed
      val xviewed = viewed.value
      writer.writeBoolean("viewed", xviewed)
    }
  }
}

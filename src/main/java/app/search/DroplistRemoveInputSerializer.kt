/*
 * Writes a DroplistRemoveInput into the GraphQL variables, emitting one string key per defined
 * field and skipping the rest.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class DroplistRemoveInputSerializer(private val `input`: DroplistRemoveInput) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    if (input.droplistType.defined) {
      // The enum is sent by its rawValue string, and a defined null droplistType writes a null
      // value.
      writer.writeString("droplistType", input.droplistType.value?.rawValue)
    }
    if (input.parentId.defined) {
      writer.writeString("parentId", input.parentId.value)
    }
    if (input.productId.defined) {
      writer.writeString("productId", input.productId.value)
    }
    if (input.storeId.defined) {
      writer.writeString("storeId", input.storeId.value)
    }
    if (input.variantId.defined) {
      writer.writeString("variantId", input.variantId.value)
    }
  }
}

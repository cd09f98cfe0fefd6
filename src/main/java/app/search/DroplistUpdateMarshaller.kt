/*
 * Serializes a DroplistUpdateInput into GraphQL input fields. Each optional field is written only
 * when its Input is defined, so absent fields are left out and a defined null is sent as null.
 * Enum values go out as their rawValue strings.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class DroplistUpdateMarshaller(private val input: DroplistUpdateInput) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    if (input.canonicalPriceDropEnabled.defined) {
      writer.writeBoolean("canonicalPriceDropEnabled", input.canonicalPriceDropEnabled.value)
    }

    if (input.droplistType.defined) {
      writer.writeString("droplistType", (input.droplistType.value)?.rawValue)
    }

    if (input.notifyAtPrice.defined) {
      writer.writeInt("notifyAtPrice", input.notifyAtPrice.value)
    }

    if (input.priceCurrent.defined) {
      writer.writeInt("priceCurrent", input.priceCurrent.value)
    }

    if (input.priceToNotify.defined) {
      writer.writeInt("priceToNotify", input.priceToNotify.value)
    }

    // productId is a non-null String, so it is written on every call with no defined check.
    writer.writeString("productId", input.productId)

    // Tags go through DroplistIdListWriter. A defined null list reaches writeList as null because
    // let is skipped.
    if (input.tags.defined) {
      writer.writeList(
          "tags",
          (input.tags.value)?.let { value ->
            DroplistIdListWriter(value)
          }
      )
    }

    if (input.watchLength.defined) {
      writer.writeInt("watchLength", input.watchLength.value)
    }
  }
}

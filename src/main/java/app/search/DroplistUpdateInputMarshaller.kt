/*
 * Serialises an input object to an InputFieldWriter, one key per field, in alphabetical key order.
 * Any field whose Input is absent is skipped. droplistType and source are sent as their rawValue
 * strings, the price and length fields go through writeInt, and tags is written as a list through
 * DroplistIdListWriter. A defined field that holds null is still handed to its writer, and the
 * safe calls turn a null enum or a null list into a null argument.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * The input type is DroplistAddInput. Each field is written only when it is defined.
 */
class DroplistUpdateInputMarshaller(
  @JvmField val `input`: DroplistAddInput
) : InputFieldMarshaller {
  /**
   * Each block reads the Input's value only after checking defined, so an absent field never
   * reaches the writer.
   */
  override fun marshal(writer: InputFieldWriter) {
    if (input.canonicalPriceDropEnabled.defined) {
      val canonicalPriceDropEnabled = input.canonicalPriceDropEnabled
      val xcanonicalPriceDropEnabled = canonicalPriceDropEnabled.value
      writer.writeBoolean("canonicalPriceDropEnabled", xcanonicalPriceDropEnabled)
    }
    if (input.droplistType.defined) {
      val droplistType = input.droplistType
      val xdroplistType = droplistType.value
      // The ?.rawValue call turns a defined null into a null string without throwing; a set value
      // goes out as its raw text, not as the constant name.
      writer.writeString("droplistType", xdroplistType?.rawValue)
    }
    if (input.notifyAtPrice.defined) {
      val notifyAtPrice = input.notifyAtPrice
      val xnotifyAtPrice = notifyAtPrice.value
      writer.writeInt("notifyAtPrice", xnotifyAtPrice)
    }
    if (input.originalPrice.defined) {
      val originalPrice = input.originalPrice
      val xoriginalPrice = originalPrice.value
      writer.writeInt("originalPrice", xoriginalPrice)
    }
    if (input.parentId.defined) {
      val parentId = input.parentId
      val xparentId = parentId.value
      writer.writeString("parentId", xparentId)
    }
    if (input.priceCurrent.defined) {
      val priceCurrent = input.priceCurrent
      val xpriceCurrent = priceCurrent.value
      writer.writeInt("priceCurrent", xpriceCurrent)
    }
    if (input.priceToNotify.defined) {
      val priceToNotify = input.priceToNotify
      val xpriceToNotify = priceToNotify.value
      writer.writeInt("priceToNotify", xpriceToNotify)
    }
    if (input.priceWhenDroplisted.defined) {
      val priceWhenDroplisted = input.priceWhenDroplisted
      val xpriceWhenDroplisted = priceWhenDroplisted.value
      writer.writeInt("priceWhenDroplisted", xpriceWhenDroplisted)
    }
    if (input.productId.defined) {
      val productId = input.productId
      val xproductId = productId.value
      writer.writeString("productId", xproductId)
    }
    // source follows the same rawValue path as droplistType.
    if (input.source.defined) {
      val source = input.source
      val xsource = source.value
      writer.writeString("source", xsource?.rawValue)
    }
    if (input.storeId.defined) {
      val storeId = input.storeId
      val xstoreId = storeId.value
      writer.writeString("storeId", xstoreId)
    }
    if (input.tags.defined) {
      val tags = input.tags
      val xtags = tags.value
      // The tags list is wrapped in DroplistIdListWriter only when it is non-null, so a defined
      // null list reaches writeList as null.
      writer.writeList("tags", xtags?.let { DroplistIdListWriter(it) })
    }
    if (input.title.defined) {
      val title = input.title
      val xtitle = title.value
      writer.writeString("title", xtitle)
    }
    if (input.variantId.defined) {
      val variantId = input.variantId
      val xvariantId = variantId.value
      writer.writeString("variantId", xvariantId)
    }
    if (input.watchLength.defined) {
      val watchLength = input.watchLength
      val xwatchLength = watchLength.value
      writer.writeInt("watchLength", xwatchLength)
    }
  }
}

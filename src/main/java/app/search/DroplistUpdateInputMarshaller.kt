package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller as a_2
import com.apollographql.apollo.api.internal.InputFieldWriter as b_2

/**
 * The input type is DroplistAddInput. Each field is written only when its `b` flag is true.
 */
class DroplistUpdateInputMarshaller(
  @JvmField val `input`: DroplistAddInput
) : a_2 {
  override fun a(writer: b_2) {
    if (input.canonicalPriceDropEnabled.b) {
      val canonicalPriceDropEnabled = input.canonicalPriceDropEnabled
      val xcanonicalPriceDropEnabled = canonicalPriceDropEnabled.a
      writer.h("canonicalPriceDropEnabled", xcanonicalPriceDropEnabled)
    }
    if (input.droplistType.b) {
      val droplistType = input.droplistType
      val xdroplistType = droplistType.a
      // A null droplistType is sent as null through the safe call instead of failing.
      writer.a("droplistType", xdroplistType?.rawValue)
    }
    if (input.notifyAtPrice.b) {
      val notifyAtPrice = input.notifyAtPrice
      val xnotifyAtPrice = notifyAtPrice.a
      // writer.c takes the value before the field name, the reverse of writer.a and writer.h. Keep
      // that order when adding price fields.
      writer.c(xnotifyAtPrice, "notifyAtPrice")
    }
    if (input.originalPrice.b) {
      val originalPrice = input.originalPrice
      val xoriginalPrice = originalPrice.a
      writer.c(xoriginalPrice, "originalPrice")
    }
    if (input.parentId.b) {
      val parentId = input.parentId
      val xparentId = parentId.a
      writer.a("parentId", xparentId)
    }
    if (input.priceCurrent.b) {
      val priceCurrent = input.priceCurrent
      val xpriceCurrent = priceCurrent.a
      writer.c(xpriceCurrent, "priceCurrent")
    }
    if (input.priceToNotify.b) {
      val priceToNotify = input.priceToNotify
      val xpriceToNotify = priceToNotify.a
      writer.c(xpriceToNotify, "priceToNotify")
    }
    if (input.priceWhenDroplisted.b) {
      val priceWhenDroplisted = input.priceWhenDroplisted
      val xpriceWhenDroplisted = priceWhenDroplisted.a
      writer.c(xpriceWhenDroplisted, "priceWhenDroplisted")
    }
    if (input.productId.b) {
      val productId = input.productId
      val xproductId = productId.a
      writer.a("productId", xproductId)
    }
    if (input.source.b) {
      val source = input.source
      val xsource = source.a
      // source is written by rawValue; null passes through as null.
      writer.a("source", xsource?.rawValue)
    }
    if (input.storeId.b) {
      val storeId = input.storeId
      val xstoreId = storeId.a
      writer.a("storeId", xstoreId)
    }
    if (input.tags.b) {
      val tags = input.tags
      val xtags = tags.a
      // Null tags are written as null. Otherwise each tag is written with its own marshaller, in
      // list order.
      writer.b("tags", xtags?.let { droplistItems ->
        b_2.b_3 { listItemWriter ->
          droplistItems.forEach { droplistItem ->
            listItemWriter.writeObject(droplistItem.marshaller())
          }
        }
      })
    }
    if (input.title.b) {
      val title = input.title
      val xtitle = title.a
      writer.a("title", xtitle)
    }
    if (input.variantId.b) {
      val variantId = input.variantId
      val xvariantId = variantId.a
      writer.a("variantId", xvariantId)
    }
    if (input.watchLength.b) {
      val watchLength = input.watchLength
      val xwatchLength = watchLength.a
      writer.c(xwatchLength, "watchLength")
    }
  }
}

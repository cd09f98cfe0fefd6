/*
 * Converts CartOrderProduct to and from a JSON object using Moshi. The field adapters are fetched
 * once from the Moshi instance at construction and are shared by both directions. options lists
 * the nine keys in the order that selectName indexes them. fromJson gathers values into locals by
 * matching each key's position, and builds the object only after endObject, so required fields are
 * checked in two stages. toJson writes all nine keys in that same order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CartOrderProductJsonAdapter(moshi: Moshi) : JsonAdapter<CartOrderProduct>() {
  /**
   * Order matters here: each key's position is the index that fromJson switches on, so reordering
   * this list without renumbering the when branches assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "imageUrl",
      "pricePaid", "productId", "quantity", "storeId", "title", "productDetails", "offerGold")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  /**
   * This one adapter serves every required string field: imageUrl, productId, storeId and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pricePaid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "quantity")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "productDetails")

  override fun toString(): String = "GeneratedJsonAdapter(CartOrderProduct)"

  override fun fromJson(reader: JsonReader): CartOrderProduct {
    var currency: String? = null
    var imageUrl: String? = null
    var pricePaid: Int? = null
    var productId: String? = null
    var quantity: Int? = null
    var storeId: String? = null
    var title: String? = null
    var productDetails: Map<String, String>? = null
    var offerGold: Int? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currency = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for a required field fails at once through unexpectedNull, while a
        // key that is simply absent is only caught after the loop.
        1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        2 -> pricePaid = nullableIntAdapter.fromJson(reader)
        3 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "productId", reader)
        4 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)
        5 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        6 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        7 -> productDetails = nullableMapOfStringStringAdapter.fromJson(reader)
        8 -> offerGold = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field still null here never appeared in the input, so missingProperty throws.
    // For example, {"imageUrl":"x","productId":"p","quantity":2,"storeId":"s"} fails on title,
    // while currency, pricePaid, productDetails and offerGold may stay null.
    return CartOrderProduct(
        currency = currency,
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        pricePaid = pricePaid,
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        productDetails = productDetails,
        offerGold = offerGold
    )
  }

  override fun toJson(writer: JsonWriter, value: CartOrderProduct?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable fields are passed on even when null, and the writer's null handling decides their
    // output.
    writer.beginObject()
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("pricePaid")
    nullableIntAdapter.toJson(writer, value.pricePaid)
    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)
    writer.name("quantity")
    intAdapter.toJson(writer, value.quantity)
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("productDetails")
    nullableMapOfStringStringAdapter.toJson(writer, value.productDetails)
    writer.name("offerGold")
    nullableIntAdapter.toJson(writer, value.offerGold)
    writer.endObject()
  }
}

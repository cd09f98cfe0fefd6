/*
 * Converts HoneyOrder to and from JSON with two adapters: one nullable String adapter shared by
 * all five optional text properties and one for the required cartOrders collection. fromJson
 * matches each key against options, stores its value, skips unknown keys, and after endObject only
 * checks that cartOrders was present. toJson writes all six names in options order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class HoneyOrderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HoneyOrder>() {
  /**
   * fromJson's branches rely on this order; for example "cartOrders" is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "honeyOrderId",
      "checkoutCompletedAt", "cartOrders", "twoTapPurchaseId", "twoTapPurchaseMessage")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "userId")

  /**
   * Built with Types.newParameterizedType so Moshi resolves Collection with CartOrder as its
   * element type, which Collection::class.java alone cannot express.
   */
  private val collectionOfCartOrderAdapter: JsonAdapter<Collection<CartOrder>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, CartOrder::class.java),
      emptySet(), "cartOrders")

  /**
   * The five string properties accept both null and absence, so an object holding only
   * "cartOrders":[] reads successfully with all of them null; cartOrders itself rejects an
   * explicit null at once and a missing key after endObject.
   */
  override fun fromJson(reader: JsonReader): HoneyOrder {
    var userId: String? = null
    var honeyOrderId: String? = null
    var checkoutCompletedAt: String? = null
    var cartOrders: Collection<CartOrder>? = null
    var twoTapPurchaseId: String? = null
    var twoTapPurchaseMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = nullableStringAdapter.fromJson(reader)
        1 -> honeyOrderId = nullableStringAdapter.fromJson(reader)
        2 -> checkoutCompletedAt = nullableStringAdapter.fromJson(reader)
        3 -> cartOrders = collectionOfCartOrderAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cartOrders", "cartOrders", reader)
        4 -> twoTapPurchaseId = nullableStringAdapter.fromJson(reader)
        5 -> twoTapPurchaseMessage = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HoneyOrder(
        userId = userId,
        honeyOrderId = honeyOrderId,
        checkoutCompletedAt = checkoutCompletedAt,
        cartOrders = cartOrders ?: throw Util.missingProperty("cartOrders", "cartOrders", reader),
        twoTapPurchaseId = twoTapPurchaseId,
        twoTapPurchaseMessage = twoTapPurchaseMessage
    )
  }

  /**
   * Writes each nullable string through the shared adapter even when null, and cartOrders through
   * the collection adapter.
   */
  override fun toJson(writer: JsonWriter, value: HoneyOrder?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("honeyOrderId")
    nullableStringAdapter.toJson(writer, value.honeyOrderId)
    writer.name("checkoutCompletedAt")
    nullableStringAdapter.toJson(writer, value.checkoutCompletedAt)
    writer.name("cartOrders")
    collectionOfCartOrderAdapter.toJson(writer, value.cartOrders)
    writer.name("twoTapPurchaseId")
    nullableStringAdapter.toJson(writer, value.twoTapPurchaseId)
    writer.name("twoTapPurchaseMessage")
    nullableStringAdapter.toJson(writer, value.twoTapPurchaseMessage)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("HoneyOrder").append(')') }
}

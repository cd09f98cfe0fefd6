/*
 * Reads and writes OrderPackage as a JSON object with Moshi. Only id is required: a JSON null for
 * it throws inside the loop, and its absence throws after endObject. Every other property defaults
 * to null, unknown keys are skipped, and toJson emits the eight properties in declaration order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OrderPackageJsonAdapter(moshi: Moshi) : JsonAdapter<OrderPackage>() {
  /**
   * The index of each name is what selectName returns and what the when branches below test, so
   * reordering these names changes which variable each value lands in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "carrier", "id", "lastCheckedAt", "orderId", "orderNumber", "status", "trackingNumber",
      "trackingUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "carrier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The boxed Long lets a missing or null "lastCheckedAt" stay null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "lastCheckedAt")

  override fun toString(): String = "GeneratedJsonAdapter(OrderPackage)"

  override fun fromJson(reader: JsonReader): OrderPackage {
    var carrier: String? = null
    var id: String? = null
    var lastCheckedAt: Long? = null
    var orderId: String? = null
    var orderNumber: String? = null
    var status: String? = null
    var trackingNumber: String? = null
    var trackingUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> carrier = nullableStringAdapter.fromJson(reader)
        1 -> {
            id = stringAdapter.fromJson(reader)
          // Only id is checked here; a JSON null in any other field is simply stored as null.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        2 -> lastCheckedAt = nullableLongAdapter.fromJson(reader)
        3 -> orderId = nullableStringAdapter.fromJson(reader)
        4 -> orderNumber = nullableStringAdapter.fromJson(reader)
        // status is kept as a raw string, so an unrecognized value still parses; OrderPackage maps
        // it to orderStatus and gets null for such a value.
        5 -> status = nullableStringAdapter.fromJson(reader)
        6 -> trackingNumber = nullableStringAdapter.fromJson(reader)
        7 -> trackingUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "id" throws missingProperty here, even when every other key was present.
    return OrderPackage(
        carrier = carrier,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        lastCheckedAt = lastCheckedAt,
        orderId = orderId,
        orderNumber = orderNumber,
        status = status,
        trackingNumber = trackingNumber,
        trackingUrl = trackingUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderPackage?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, nulls included.
    writer.beginObject()
    writer.name("carrier")
    nullableStringAdapter.toJson(writer, value.carrier)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("lastCheckedAt")
    nullableLongAdapter.toJson(writer, value.lastCheckedAt)
    writer.name("orderId")
    nullableStringAdapter.toJson(writer, value.orderId)
    writer.name("orderNumber")
    nullableStringAdapter.toJson(writer, value.orderNumber)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("trackingNumber")
    nullableStringAdapter.toJson(writer, value.trackingNumber)
    writer.name("trackingUrl")
    nullableStringAdapter.toJson(writer, value.trackingUrl)
    writer.endObject()
  }
}

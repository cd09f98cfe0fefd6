/*
 * Converts OrderEmail to and from a JSON object with Moshi. fromJson matches each key against
 * options, reads the value through one of four delegate adapters and builds the object after the
 * closing brace. The position of a name in options fixes the index used by the when branches. The
 * first five properties are required: a JSON null for one of them fails inside the loop, and a
 * missing one fails after it. toJson writes all thirteen properties in one fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OrderEmailJsonAdapter(moshi: Moshi) : JsonAdapter<OrderEmail>() {
  /**
   * selectName returns the index of the matched name, or -1 if none matches, so inserting or
   * reordering a name here shifts every branch in fromJson; for example, "receivedAt" is index 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "emailType", "storeId", "storeName", "userId", "trackingNumber",
      "trackingUrl", "receivedAt", "orderId", "orderNumber", "emailSubject", "archived",
      "originalEmailUrl")

  /**
   * The last argument names a property for Moshi's error messages; one String adapter serves all
   * five required fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "trackingNumber")

  /**
   * javaObjectType requests the boxed java.lang.Long so the adapter can carry null; the primitive
   * long type has no null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "receivedAt")

  /**
   * Boxed Boolean for the same reason, so a missing or null "archived" stays null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "archived")

  override fun toString(): String = "GeneratedJsonAdapter(OrderEmail)"

  override fun fromJson(reader: JsonReader): OrderEmail {
    // Locals start as null so a missing key can be detected after the loop; a key that repeats in
    // the input overwrites its earlier value.
    var id: String? = null
    var emailType: String? = null
    var storeId: String? = null
    var storeName: String? = null
    var userId: String? = null
    var trackingNumber: String? = null
    var trackingUrl: String? = null
    var receivedAt: Long? = null
    var orderId: String? = null
    var orderNumber: String? = null
    var emailSubject: String? = null
    var archived: Boolean? = null
    var originalEmailUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = stringAdapter.fromJson(reader)
          // A key that is present but null throws here, with the field name and reader path,
          // before any later key is read; branches 1 to 4 apply the same rule.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
            emailType = stringAdapter.fromJson(reader)
          if (emailType == null) {
            throw Util.unexpectedNull("emailType", "emailType", reader)
          }
        }
        2 -> {
            storeId = stringAdapter.fromJson(reader)
          if (storeId == null) {
            throw Util.unexpectedNull("storeId", "storeId", reader)
          }
        }
        3 -> {
            storeName = stringAdapter.fromJson(reader)
          if (storeName == null) {
            throw Util.unexpectedNull("storeName", "storeName", reader)
          }
        }
        4 -> {
            userId = stringAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("userId", "userId", reader)
          }
        }
        // Optional fields take whatever the nullable adapter returns, null included, and stay null
        // when the key never appears.
        5 -> trackingNumber = nullableStringAdapter.fromJson(reader)
        6 -> trackingUrl = nullableStringAdapter.fromJson(reader)
        7 -> receivedAt = nullableLongAdapter.fromJson(reader)
        8 -> orderId = nullableStringAdapter.fromJson(reader)
        9 -> orderNumber = nullableStringAdapter.fromJson(reader)
        10 -> emailSubject = nullableStringAdapter.fromJson(reader)
        11 -> archived = nullableBooleanAdapter.fromJson(reader)
        12 -> originalEmailUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name drops a whole nested object or array, so the
          // loop resumes at the next key of this object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis throw names the first required field that never appeared; for example,
    // {"id":"a","emailType":"b"} fails on storeId.
    return OrderEmail(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        emailType = emailType ?: throw Util.missingProperty("emailType", "emailType", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        storeName = storeName ?: throw Util.missingProperty("storeName", "storeName", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        trackingNumber = trackingNumber,
        trackingUrl = trackingUrl,
        receivedAt = receivedAt,
        orderId = orderId,
        orderNumber = orderNumber,
        emailSubject = emailSubject,
        archived = archived,
        originalEmailUrl = originalEmailUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderEmail?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null optional values still go through writer.name; whether they reach the output as null
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("emailType")
    stringAdapter.toJson(writer, value.emailType)
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.name("storeName")
    stringAdapter.toJson(writer, value.storeName)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("trackingNumber")
    nullableStringAdapter.toJson(writer, value.trackingNumber)
    writer.name("trackingUrl")
    nullableStringAdapter.toJson(writer, value.trackingUrl)
    writer.name("receivedAt")
    nullableLongAdapter.toJson(writer, value.receivedAt)
    writer.name("orderId")
    nullableStringAdapter.toJson(writer, value.orderId)
    writer.name("orderNumber")
    nullableStringAdapter.toJson(writer, value.orderNumber)
    writer.name("emailSubject")
    nullableStringAdapter.toJson(writer, value.emailSubject)
    writer.name("archived")
    nullableBooleanAdapter.toJson(writer, value.archived)
    writer.name("originalEmailUrl")
    nullableStringAdapter.toJson(writer, value.originalEmailUrl)
    writer.endObject()
  }
}

/*
 * Converts GiftcardsGeneralEligibilityReq to and from a JSON object of five string fields using
 * Moshi. fromJson matches each name against the options table, keeps each value in a local, and
 * then builds the object through the Kotlin default-argument constructor. That constructor is
 * found by reflection and cached in constructorRef. A JSON null for any field is an error, and so
 * is an absent field, except transactionSource, which falls back to its parameter default through
 * the mask. toJson writes every field back in a fixed order.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GiftcardsGeneralEligibilityReqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GiftcardsGeneralEligibilityReq>() {
  /**
   * selectName returns the position of a matched name in this list, so this order must match the
   * when branches in fromJson; names not in the list give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "cartTotal", "storeId",
      "eventId", "transactionSource")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * Filled on the first fromJson call and reused afterwards; concurrent first calls may each do
   * the reflective lookup, and each stores a constructor for the same signature.
   */
  @Volatile
  private var constructorRef: Constructor<GiftcardsGeneralEligibilityReq>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GiftcardsGeneralEligibilityReq").append(')') }

  override fun fromJson(reader: JsonReader): GiftcardsGeneralEligibilityReq {
    var userId: String? = null
    var cartTotal: String? = null
    var storeId: String? = null
    var eventId: String? = null
    var transactionSource: String? = null
    // All 32 bits start set, and a set bit tells the synthetic constructor to use that parameter's
    // default. Clearing bit 4 (value 16) marks transactionSource, parameter index 4, as read: if
    // it is absent the mask stays -1, and if present it becomes -1 and 0xffffffef = -17.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null throws here, while an absent key is caught later by missingProperty; a
          // repeated key overwrites the earlier value.
          userId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "userId", reader)
        }
        1 -> {
          cartTotal = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartTotal",
              "cartTotal", reader)
        }
        2 -> {
          storeId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
              "storeId", reader)
        }
        3 -> {
          eventId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
              "eventId", reader)
        }
        4 -> {
          transactionSource = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("transactionSource", "transactionSource", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<GiftcardsGeneralEligibilityReq>? = this.constructorRef
    return if (localConstructor == null) {
      val constructorReflection: Constructor<GiftcardsGeneralEligibilityReq> =
          GiftcardsGeneralEligibilityReq::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorReflection
      constructorReflection
    } else {
      localConstructor
    }.newInstance(
          userId ?: throw Util.missingProperty("userId", "userId", reader), cartTotal ?:
              throw Util.missingProperty("cartTotal", "cartTotal", reader),
          storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
          eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
          transactionSource, mask0,
          null)
  }

  override fun toJson(writer: JsonWriter, value: GiftcardsGeneralEligibilityReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    this.stringAdapter.toJson(writer, value.userId)
    writer.name("cartTotal")
    this.stringAdapter.toJson(writer, value.cartTotal)
    writer.name("storeId")
    this.stringAdapter.toJson(writer, value.storeId)
    writer.name("eventId")
    this.stringAdapter.toJson(writer, value.eventId)
    writer.name("transactionSource")
    this.stringAdapter.toJson(writer, value.transactionSource)
    writer.endObject()
  }
}

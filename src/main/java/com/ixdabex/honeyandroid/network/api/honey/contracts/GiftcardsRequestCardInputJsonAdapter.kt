/*
 * Converts GiftcardsRequestCardInput to and from JSON with Moshi, reading and writing ten fields.
 * fromJson collects each value into a local and tracks in mask0 which defaulted parameters were
 * supplied. It then calls the Kotlin default-argument constructor, which is looked up by
 * reflection once and cached in constructorRef. Non-null fields reject JSON null, and deviceData,
 * giftAmount, merchantName, paymentToken, requestId and storeId must also be present. Absent
 * roToken, transactionSource and userAgent get the class defaults, and absent uniquePaymentId
 * becomes null. toJson writes every field in declaration order.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GiftcardsRequestCardInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GiftcardsRequestCardInput>() {
  /**
   * Each index here must stay aligned with its when branch in fromJson, and it equals the
   * constructor parameter index used for that field's mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceData", "giftAmount",
      "merchantName", "paymentToken", "requestId", "roToken", "storeId", "transactionSource",
      "uniquePaymentId", "userAgent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceData")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "giftAmount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "roToken")

  @Volatile
  private var constructorRef: Constructor<GiftcardsRequestCardInput>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GiftcardsRequestCardInput").append(')') }

  override fun fromJson(reader: JsonReader): GiftcardsRequestCardInput {
    var deviceData: String? = null
    var giftAmount: Int? = null
    var merchantName: String? = null
    var paymentToken: String? = null
    var requestId: String? = null
    var roToken: String? = null
    var storeId: String? = null
    var transactionSource: String? = null
    var uniquePaymentId: String? = null
    var userAgent: String? = null
    // Bits 5, 7 and 9 are cleared when roToken, transactionSource and userAgent are read, matching
    // their parameter indexes. With all three present, mask0 is -1 and not 0x2A0, which is
    // 0xfffffd5f, so the constructor uses every supplied value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          deviceData = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceData",
              "deviceData", reader)
        }
        1 -> {
          giftAmount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftAmount",
              "giftAmount", reader)
        }
        2 -> {
          merchantName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantName",
              "merchantName", reader)
        }
        3 -> {
          paymentToken = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentToken",
              "paymentToken", reader)
        }
        4 -> {
          requestId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
              "requestId", reader)
        }
        5 -> {
          // An explicit JSON null is accepted here and still clears bit 5, so null is passed
          // instead of the default; both give null for this field.
          roToken = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          storeId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
              "storeId", reader)
        }
        7 -> {
          transactionSource = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("transactionSource", "transactionSource", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        // No mask bit is cleared because this parameter has no default, so an absent key passes
        // null and raises no missingProperty error.
        8 -> uniquePaymentId = this.nullableStringAdapter.fromJson(reader)
        9 -> {
          userAgent = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAgent",
              "userAgent", reader)
          // If this bit stays set, the constructor evaluates the default from the http.agent
          // system property, or an empty string, at construction time.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<GiftcardsRequestCardInput>? = this.constructorRef
    // The parameter types mirror the ten properties, followed by one int mask and the marker; any
    // change to the data class's parameters must be reflected here, or getDeclaredConstructor
    // throws NoSuchMethodException.
    return if (localConstructor == null) {
      val constructorReflection: Constructor<GiftcardsRequestCardInput> =
          GiftcardsRequestCardInput::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorReflection
      constructorReflection
    } else {
      localConstructor
    }.newInstance(
          deviceData ?: throw Util.missingProperty("deviceData", "deviceData", reader),
          giftAmount ?: throw Util.missingProperty("giftAmount", "giftAmount", reader),
          merchantName ?: throw Util.missingProperty("merchantName", "merchantName", reader),
          paymentToken ?: throw Util.missingProperty("paymentToken", "paymentToken", reader),
          requestId ?: throw Util.missingProperty("requestId", "requestId", reader), roToken,
          storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
          transactionSource, uniquePaymentId, userAgent, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: GiftcardsRequestCardInput?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceData")
    this.stringAdapter.toJson(writer, value.deviceData)
    writer.name("giftAmount")
    this.intAdapter.toJson(writer, value.giftAmount)
    writer.name("merchantName")
    this.stringAdapter.toJson(writer, value.merchantName)
    writer.name("paymentToken")
    this.stringAdapter.toJson(writer, value.paymentToken)
    writer.name("requestId")
    this.stringAdapter.toJson(writer, value.requestId)
    writer.name("roToken")
    // Null roToken and uniquePaymentId go through the nullable adapter; whether a null entry
    // appears in the output depends on the writer's serializeNulls setting.
    this.nullableStringAdapter.toJson(writer, value.roToken)
    writer.name("storeId")
    this.stringAdapter.toJson(writer, value.storeId)
    writer.name("transactionSource")
    this.stringAdapter.toJson(writer, value.transactionSource)
    writer.name("uniquePaymentId")
    this.nullableStringAdapter.toJson(writer, value.uniquePaymentId)
    writer.name("userAgent")
    this.stringAdapter.toJson(writer, value.userAgent)
    writer.endObject()
  }
}

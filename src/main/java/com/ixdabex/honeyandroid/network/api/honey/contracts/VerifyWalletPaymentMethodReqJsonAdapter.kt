/*
 * Converts VerifyWalletPaymentMethodReq to and from JSON objects for Moshi, using one shared
 * string adapter for all four required fields. fromJson reads keys in any order, skips unknown
 * ones, and builds the request after the object closes. toJson writes the four keys in a fixed
 * order.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class VerifyWalletPaymentMethodReqJsonAdapter(moshi: Moshi) :
  JsonAdapter<VerifyWalletPaymentMethodReq>() {
  /**
   * The indices of these names drive the when branches in fromJson, so their order must match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "paymentMethodNonce",
      "deviceData", "userId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "token")

  override fun toString(): String = "GeneratedJsonAdapter(VerifyWalletPaymentMethodReq)"

  override fun fromJson(reader: JsonReader): VerifyWalletPaymentMethodReq {
    var token: String? = null
    var paymentMethodNonce: String? = null
    var deviceData: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"token":"t","paymentMethodNonce":"n","deviceData":"d","userId":"u","x":1}
        // builds a full request and skips x. A duplicated key keeps its last value.
        0 -> token = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("token", "token", reader)
        1 -> paymentMethodNonce = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("paymentMethodNonce", "paymentMethodNonce", reader)
        2 -> deviceData = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("deviceData", "deviceData", reader)
        3 -> userId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userId", "userId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This step separates an absent key, which is reported here, from a null value, which is
    // reported inside the loop.
    return VerifyWalletPaymentMethodReq(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        paymentMethodNonce = paymentMethodNonce ?: throw
            Util.missingProperty("paymentMethodNonce", "paymentMethodNonce", reader),
        deviceData = deviceData ?: throw Util.missingProperty("deviceData", "deviceData", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: VerifyWalletPaymentMethodReq?) {
    // Only a non-null request can be written, unless the adapter is wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("paymentMethodNonce")
    stringAdapter.toJson(writer, value.paymentMethodNonce)
    writer.name("deviceData")
    stringAdapter.toJson(writer, value.deviceData)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }
}

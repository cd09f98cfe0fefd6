/*
 * Converts UpdateWalletPaymentMethodReq to and from JSON objects for Moshi. fromJson matches each
 * key against the options table, keeps values in locals, and checks the four required strings
 * after the object ends. toJson emits all six keys in declaration order. The delegate adapters are
 * looked up once from the Moshi instance and shared by reading and writing.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class UpdateWalletPaymentMethodReqJsonAdapter(moshi: Moshi) :
  JsonAdapter<UpdateWalletPaymentMethodReq>() {
  /**
   * The when branches in fromJson use each name's index in this list, so a change to its order
   * must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "paymentMethodNonce",
      "deviceData", "userId", "isDefault", "phoneNumber")

  /**
   * The same adapter handles token, paymentMethodNonce, deviceData and userId.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "token")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "phoneNumber")

  override fun toString(): String = "GeneratedJsonAdapter(UpdateWalletPaymentMethodReq)"

  override fun fromJson(reader: JsonReader): UpdateWalletPaymentMethodReq {
    var token: String? = null
    var paymentMethodNonce: String? = null
    var deviceData: String? = null
    var userId: String? = null
    var isDefault: Boolean? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example,
      // {"token":"t","paymentMethodNonce":"n","deviceData":"d","userId":"u","isDefault":null}
      // yields isDefault null and phoneNumber null. Sending "token":null fails at once in branch
      // 0.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("token", "token", reader)
        1 -> paymentMethodNonce = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("paymentMethodNonce", "paymentMethodNonce", reader)
        2 -> deviceData = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("deviceData", "deviceData", reader)
        3 -> userId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userId", "userId", reader)
        4 -> isDefault = nullableBooleanAdapter.fromJson(reader)
        5 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws here, even when every other key was valid.
    return UpdateWalletPaymentMethodReq(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        paymentMethodNonce = paymentMethodNonce ?: throw
            Util.missingProperty("paymentMethodNonce", "paymentMethodNonce", reader),
        deviceData = deviceData ?: throw Util.missingProperty("deviceData", "deviceData", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        isDefault = isDefault,
        phoneNumber = phoneNumber
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateWalletPaymentMethodReq?) {
    if (value == null) {
      // Null is rejected here. Wrap the adapter with nullSafe() to serialize a null request.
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
    writer.name("isDefault")
    // Null optional values are named here. The writer's serializeNulls setting decides whether
    // they are emitted.
    nullableBooleanAdapter.toJson(writer, value.isDefault)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }
}

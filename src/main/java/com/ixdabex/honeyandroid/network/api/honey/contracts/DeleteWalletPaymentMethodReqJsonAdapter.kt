/*
 * Converts DeleteWalletPaymentMethodReq to and from a JSON object with string keys userId and
 * token. Reading accepts the keys in any order and builds the request only after the closing
 * brace, once both values are present. Writing always emits userId then token.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteWalletPaymentMethodReqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteWalletPaymentMethodReq>() {
  /**
   * Position in this list is the branch number in fromJson: 0 is userId and 1 is token, so
   * reordering it means renumbering both branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "token")

  /**
   * One String adapter serves both fields; the trailing name is only used by Moshi in error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * Capacity 50 is the exact length: 21 for the prefix, 28 for the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DeleteWalletPaymentMethodReq").append(')') }

  override fun fromJson(reader: JsonReader): DeleteWalletPaymentMethodReq {
    var userId: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the matching index, or -1 while leaving the unmatched key unread, which
      // is why the -1 branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, and a repeated key overwrites the earlier value.
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, so {"userId": "a"} is read fully and then fails on
    // token.
    return DeleteWalletPaymentMethodReq(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeleteWalletPaymentMethodReq?) {
    // A null value is rejected rather than written as JSON null; wrapping the adapter with
    // nullSafe() handles null instead.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }
}

/*
 * Converts GetUserPaymentMethodsRes to and from a JSON object whose only known field,
 * walletPaymentMethods, is optional. Reading hands that field to a nullable nested adapter
 * obtained from moshi and skips other names. Writing always emits the field name and passes the
 * value, null included, to that same adapter.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.ixdabex.honeyandroid.network.api.honey.models.WalletUserPaymentMethods
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetUserPaymentMethodsResJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetUserPaymentMethodsRes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("walletPaymentMethods")

  private val nullableWalletUserPaymentMethodsAdapter:
      JsonAdapter<WalletUserPaymentMethods?> = moshi.adapter(WalletUserPaymentMethods::class.java,
      emptySet(), "walletPaymentMethods")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetUserPaymentMethodsRes").append(')') }

  override fun fromJson(reader: JsonReader): GetUserPaymentMethodsRes {
    reader.beginObject()
    // Stays null when the key is missing, so {} and {"walletPaymentMethods":null} give the same
    // result.
    var walletPaymentMethods: WalletUserPaymentMethods? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and no null check applies here.
        0 -> walletPaymentMethods = nullableWalletUserPaymentMethodsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetUserPaymentMethodsRes(
        walletPaymentMethods = walletPaymentMethods
    )
  }

  override fun toJson(writer: JsonWriter, `value`: GetUserPaymentMethodsRes?) {
    // Only the wrapper itself must be non-null; a null field is left to the nested adapter.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("walletPaymentMethods")
    nullableWalletUserPaymentMethodsAdapter.toJson(writer, value.walletPaymentMethods)
    writer.endObject()
  }
}

/*
 * Converts SDataStoreResult to and from a JSON object with the keys checkout_state, name, position
 * and store_id. fromJson matches each key against the options table, passes its value to the
 * adapter for that type and keeps the result in a local, then builds the record once the object
 * closes. toJson writes the four keys back in that fixed order. The property adapters are looked
 * up from Moshi once, when the adapter is built, and reused on every call.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SDataStoreResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SDataStoreResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("checkout_state",
      "name", "position", "store_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "checkout_state")

  /**
   * Shared by name and store_id, both of which must be non-null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")

  override fun fromJson(reader: JsonReader): SDataStoreResult {
    reader.beginObject()
    var checkoutState: String? = null
    var position: Int? = null
    var name: String? = null
    var storeId: String? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key, so the branch
      // numbers must follow the order given to Options.of.
      when (reader.selectName(options)) {
        0 -> checkoutState = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for a required key fails here straight away, and a repeated key
        // simply overwrites the earlier value.
        1 -> name = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("name",
            "name", reader)
        2 -> position = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("position",
            "position", reader)
        3 -> storeId =
            stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("store_id", "store_id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that never appeared are reported only here, after the whole object has been
    // consumed; a missing or null checkout_state just stays null.
    return SDataStoreResult(
        checkout_state = checkoutState,
        name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader),
        position = position ?: throw com.squareup.moshi.internal.Util.missingProperty("position", "position", reader),
        store_id = storeId ?: throw com.squareup.moshi.internal.Util.missingProperty("store_id", "store_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SDataStoreResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkout_state")
    nullableStringAdapter.toJson(writer, value_.checkout_state)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("store_id")
    stringAdapter.toJson(writer, value_.store_id)
    writer.endObject()
  }

  /**
   * 38 is the exact length: 21 for GeneratedJsonAdapter(, 16 for SDataStoreResult and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SDataStoreResult").append(')')
    }
}

/*
 * Reads and writes Store.ExploreTopCoupon as a JSON object with one nullable string key, code, and
 * skips any other names on read. toJson throws on a null value rather than writing JSON null.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Store_ExploreTopCouponJsonAdapter(
  moshi: Moshi
): JsonAdapter<Store.ExploreTopCoupon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  override fun fromJson(reader: JsonReader): Store.ExploreTopCoupon? {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nothing tracks presence here, so a missing code key reaches the constructor as null, and a
    // repeated key keeps the last value read.
    return Store.ExploreTopCoupon(code)
  }

  override fun toJson(writer: JsonWriter, value_: Store.ExploreTopCoupon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    // Whether a null code is emitted or dropped depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Store.ExploreTopCoupon)"
}

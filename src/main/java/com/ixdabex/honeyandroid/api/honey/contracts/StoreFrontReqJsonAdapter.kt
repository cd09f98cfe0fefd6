/*
 * Converts StoreFrontReq to and from a JSON object with the keys query and meta, both nullable.
 * The constructor takes both values and has no defaults, so fromJson needs no bitmask or
 * reflection: a missing key and an explicit null both produce null. toJson always writes both
 * keys.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.StoreFrontMetaInput
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StoreFrontReqJsonAdapter(moshi: Moshi) : JsonAdapter<StoreFrontReq>() {
  /**
   * selectName returns 0 for query and 1 for meta, following this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("query", "meta")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "query")

  private val nullableStoreFrontMetaInputAdapter: JsonAdapter<StoreFrontMetaInput?> =
      moshi.adapter(StoreFrontMetaInput::class.java, emptySet(), "meta")

  public override fun fromJson(reader: JsonReader): StoreFrontReq {
    var query: String? = null
    var meta: StoreFrontMetaInput? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> query = nullableStringAdapter.fromJson(reader)
        1 -> meta = nullableStoreFrontMetaInputAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} yields StoreFrontReq(query = null, meta = null).
    return StoreFrontReq(
        query = query,
        meta = meta
    )
  }

  public override fun toJson(writer: JsonWriter, value: StoreFrontReq?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    nullableStringAdapter.toJson(writer, value.query)
    writer.name("meta")
    nullableStoreFrontMetaInputAdapter.toJson(writer, value.meta)
    writer.endObject()
  }

  /**
   * The capacity of 35 is the exact length of GeneratedJsonAdapter(StoreFrontReq): 21 + 13 + 1
   * characters.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("StoreFrontReq").append(')') }
}

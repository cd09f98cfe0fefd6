/*
 * Reads and writes TrendingReq as a JSON object with one integer key, "count". fromJson loops over
 * the object's names and stores count when the name matches. It skips any other name together with
 * its value. After endObject it builds the request, and throws if count was absent. toJson writes
 * the single key from the value.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TrendingReqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrendingReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "count")

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(TrendingReq)")
  }

  override fun fromJson(reader: JsonReader): TrendingReq {
    var count: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for count throws here instead of leaving count unset.
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)

         -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TrendingReq(
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TrendingReq?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}

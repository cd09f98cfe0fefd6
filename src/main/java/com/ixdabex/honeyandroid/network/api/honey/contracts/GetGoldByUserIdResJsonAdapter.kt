/*
 * Reads and writes GetGoldByUserIdRes, whose only JSON name is points. The nested Gold value is
 * not parsed here: fromJson and toJson both hand it to goldAdapter, which Moshi resolves for the
 * Gold type at construction, so a change to Gold's JSON shape needs no edit in this adapter.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.ixdabex.honeyandroid.network.api.honey.models.Gold
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetGoldByUserIdResJsonAdapter(moshi: Moshi) : JsonAdapter<GetGoldByUserIdRes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("points")

  private val goldAdapter: JsonAdapter<Gold> = moshi.adapter(Gold::class.java, emptySet(),
      "points")

  public override fun toString(): String = "GeneratedJsonAdapter(GetGoldByUserIdRes)"

  public override fun fromJson(reader: JsonReader): GetGoldByUserIdRes {
    var points: Gold? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          points = goldAdapter.fromJson(reader)
          if (points == null) {
            // A points value of null, or one that goldAdapter decodes to null, is rejected rather
            // than stored.
            throw Util.unexpectedNull("points", "points", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is fully consumed by now; a body without points fails here with a
    // missing-property error.
    return GetGoldByUserIdRes(
        points = points ?: throw Util.missingProperty("points", "points", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GetGoldByUserIdRes?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("points")
    goldAdapter.toJson(writer, value.points)
    writer.endObject()
  }
}

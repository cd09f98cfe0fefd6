/*
 * Converts between JSON objects and GetGoldByUserIdReq, whose one field is the string userId.
 * fromJson walks the object's names, keeps userId and skips the rest, then builds the request;
 * toJson writes that single name back. Both directions share stringAdapter, taken from Moshi when
 * the adapter is built.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetGoldByUserIdReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetGoldByUserIdReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  public override fun toString(): String = "GeneratedJsonAdapter(GetGoldByUserIdReq)"

  public override fun fromJson(reader: JsonReader): GetGoldByUserIdReq {
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for userId and -1 for any other name; a repeated userId simply
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          userId = stringAdapter.fromJson(reader)
          if (userId == null) {
            // An explicit null fails here, while an absent key only fails after the loop, when the
            // constructor argument is checked.
            throw Util.unexpectedNull("userId", "userId", reader)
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
    return GetGoldByUserIdReq(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GetGoldByUserIdReq?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }
}

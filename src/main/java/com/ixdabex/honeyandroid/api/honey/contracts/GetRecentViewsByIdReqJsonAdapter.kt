/*
 * Maps GetRecentViewsByIdReq to and from a JSON object holding one required userId string.
 * fromJson ignores other keys and throws if userId is null or never appears. toJson always writes
 * that single key.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GetRecentViewsByIdReqJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetRecentViewsByIdReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId")

  private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "userId")

  /**
   * The capacity of 43 is the 21-character prefix, the 21-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = StringBuilder(43).apply {
      append("GeneratedJsonAdapter(").append("GetRecentViewsByIdReq").append(')')
  }.toString()

  public override fun fromJson(reader: JsonReader): GetRecentViewsByIdReq {
    var userId: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is reported as soon as it is read, naming userId, before the rest of the
        // object is scanned.
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key can only be detected once the whole object is read, so this check runs after
    // endObject.
    return GetRecentViewsByIdReq(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetRecentViewsByIdReq?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}

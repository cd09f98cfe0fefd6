/*
 * Moshi adapter that converts TouchpointMessageContent to and from a JSON object whose only key,
 * json, holds a nested object. The nested object is handled by the adapter Moshi resolves for
 * TouchpointMessageContentJson. Reading fails on a null or missing json value and skips other
 * keys. Writing fails on a null input.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TouchpointMessageContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TouchpointMessageContent>() {
  /**
   * selectName returns 0 for json and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("json")

  private val touchpointMessageContentJsonAdapter: JsonAdapter<TouchpointMessageContentJson> =
      moshi.adapter(TouchpointMessageContentJson::class.java, emptySet(), "json")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("TouchpointMessageContent").append(')') }

  public override fun fromJson(reader: JsonReader): TouchpointMessageContent {
    var json: TouchpointMessageContentJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate json key overwrites the earlier value.
        0 -> json =
            touchpointMessageContentJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("json", "json", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty is thrown only when the json key never appeared, since a present null
    // already threw during the loop.
    return TouchpointMessageContent(
        json = json ?: throw Util.missingProperty("json", "json", reader)
    )
  }

  /**
   * The output always contains exactly the json key, with the nested object written by the
   * delegate adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: TouchpointMessageContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("json")
    touchpointMessageContentJsonAdapter.toJson(writer, value_.json)
    writer.endObject()
  }
}

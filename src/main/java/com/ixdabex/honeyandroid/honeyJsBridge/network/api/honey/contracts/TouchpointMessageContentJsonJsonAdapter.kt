/*
 * Moshi adapter that converts TouchpointMessageContentJson to and from a flat JSON object with
 * four string keys. One string adapter from Moshi serves all four fields. Reading stores each
 * recognized key by its index in options and skips unknown keys. After the object ends, it
 * requires every field to have been seen with a non-null value. Writing emits the four keys in a
 * fixed order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TouchpointMessageContentJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TouchpointMessageContentJson>() {
  /**
   * Index order matters: selectName maps title to 0, cta_text to 1, subtitle to 2, link to 3 and
   * any other key to -1, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "cta_text", "subtitle",
      "link")

  /**
   * One adapter serves all four fields, even though it was requested with the title field name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("TouchpointMessageContentJson").append(')') }

  /**
   * The locals start null so that the final checks can tell an absent key from a read value.
   */
  public override fun fromJson(reader: JsonReader): TouchpointMessageContentJson {
    var title: String? = null
    var ctaText: String? = null
    var subtitle: String? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws at once instead of waiting for the final checks.
        0 -> title =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> ctaText =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ctaText", "cta_text",
            reader)
        2 -> subtitle =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle",
            reader)
        3 -> link =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so the error names the first missing field. For example,
    // {"title":"a"} fails on ctaText before subtitle or link are checked.
    return TouchpointMessageContentJson(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        ctaText = ctaText ?: throw Util.missingProperty("ctaText", "cta_text", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        link = link ?: throw Util.missingProperty("link", "link", reader)
    )
  }

  /**
   * Keys are written in declaration order, whatever order they were read in.
   */
  public override fun toJson(writer: JsonWriter, value_: TouchpointMessageContentJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("cta_text")
    stringAdapter.toJson(writer, value_.ctaText)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}

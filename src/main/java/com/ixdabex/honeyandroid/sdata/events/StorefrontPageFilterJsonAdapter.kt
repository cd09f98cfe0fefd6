/*
 * Converts StorefrontPageFilter to and from a JSON object whose only key is search_text, which
 * must be present and non-null; other keys are skipped on read.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StorefrontPageFilterJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StorefrontPageFilter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("search_text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "search_text")

  /**
   * 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("StorefrontPageFilter").append(')') }

  public override fun fromJson(reader: JsonReader): StorefrontPageFilter {
      var searchText: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {

              searchText = stringAdapter.fromJson(reader)

              // A JSON null fails here, while an absent key fails after the loop with a
              // missing-property error.
              if (searchText == null) {
                  throw Util.unexpectedNull("search_text", "search_text", reader)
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
      // The elvis throw runs only when search_text never appeared, since a null value already
      // threw inside the loop.
      return StorefrontPageFilter(
          search_text = searchText ?:
              throw Util.missingProperty("search_text", "search_text", reader)
      )
  }

  /**
   * Always writes exactly one key, and throws for a null value instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: StorefrontPageFilter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search_text")
    stringAdapter.toJson(writer, value_.search_text)
    writer.endObject()
  }
}

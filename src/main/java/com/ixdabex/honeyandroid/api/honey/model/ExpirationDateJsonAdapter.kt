/*
 * Converts an ExpirationDate to and from a JSON object with integer "month" and "year" keys
 * through Moshi. Reading matches keys against a prepared options table and skips unknown keys. It
 * builds the value only after the whole object is consumed, so both keys must appear. Writing
 * always emits both keys in that order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExpirationDateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExpirationDate>() {
  /**
   * Order matters: selectName returns 0 for "month" and 1 for "year", which are the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("month", "year")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "month")

  public override fun fromJson(reader: JsonReader): ExpirationDate {
    var month: Int? = null
    var year: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> month = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month", reader)
        1 -> year = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which raises a missing-property error here.
    // A repeated key keeps its last value.
    return ExpirationDate(
        month = month ?: throw Util.missingProperty("month", "month", reader),
        year = year ?: throw Util.missingProperty("year", "year", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ExpirationDate?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("month")
    intAdapter.toJson(writer, value_.month)
    writer.name("year")
    intAdapter.toJson(writer, value_.year)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ExpirationDate)"
}

/*
 * Reads and writes GetProductPriceHistoryRes as a JSON object with history and numChanges. The
 * list adapter is built from a parameterized List<PriceHistory> type, so Moshi resolves an element
 * adapter for PriceHistory. fromJson fills two nullable locals while scanning keys and rejects the
 * result if either is still null. toJson writes history before numChanges.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.ixdabex.honeyandroid.api.honey.model.PriceHistory

public class GetProductPriceHistoryResJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetProductPriceHistoryRes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("history", "numChanges")

  /**
   * Types.newParameterizedType keeps the element type, which List::class.java alone would erase.
   */
  private val listOfPriceHistoryAdapter: JsonAdapter<List<PriceHistory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PriceHistory::class.java),
      emptySet(), "history")

  private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "numChanges")

  override fun toString(): String = StringBuilder(47).apply {
      append("GeneratedJsonAdapter(").append("GetProductPriceHistoryRes").append(')')
  }.toString()

  public override fun fromJson(reader: JsonReader): GetProductPriceHistoryRes {
    var history: List<PriceHistory>? = null
    var numChanges: kotlin.Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here at once, while an absent key fails only after endObject. An
        // empty array is accepted.
        0 -> history = listOfPriceHistoryAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("history", "history", reader)

        1 -> numChanges = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numChanges",
            "numChanges", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned, so extra fields in the
          // payload do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetProductPriceHistoryRes(
        history = history ?: throw Util.missingProperty("history", "history", reader),
        numChanges = numChanges ?: throw Util.missingProperty("numChanges", "numChanges", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetProductPriceHistoryRes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("history")
    listOfPriceHistoryAdapter.toJson(writer, value_.history)
    writer.name("numChanges")
    intAdapter.toJson(writer, value_.numChanges)
    writer.endObject()
  }
}

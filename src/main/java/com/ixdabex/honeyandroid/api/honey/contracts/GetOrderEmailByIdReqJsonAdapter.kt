/*
 * Converts GetOrderEmailByIdReq to and from a JSON object with one required "id" string. fromJson
 * skips unknown names and fails if "id" is null or absent. toJson writes only that field.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetOrderEmailByIdReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetOrderEmailByIdReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  public override fun toString(): String = "GeneratedJsonAdapter(" + "GetOrderEmailByIdReq" + ")"

  public override fun fromJson(reader: JsonReader): GetOrderEmailByIdReq {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here, naming the field and the reader's path; if "id"
        // appears twice, the last value wins.
        0 -> id = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
      }
    }
    reader.endObject()
    // id is still null here only when the name never appeared, so this is reported as a missing
    // property.
    return GetOrderEmailByIdReq(
      id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GetOrderEmailByIdReq?) {
    // Null values are refused; a caller that needs null output wraps the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}

/*
 * Reads and writes HoneyGoldReferredUser as a JSON object whose maskedEmail string is required.
 * fromJson skips unknown keys and fails in one of two ways: an explicit JSON null is reported as
 * an unexpected null, and an absent key is reported as a missing property once the object is
 * closed.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HoneyGoldReferredUserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HoneyGoldReferredUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("maskedEmail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "maskedEmail")

  public override fun fromJson(reader: JsonReader): HoneyGoldReferredUser {
    var maskedEmail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails here straight away, so a non-null string is the only thing ever
        // stored.
        0 -> maskedEmail = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maskedEmail", "maskedEmail", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is read, so this check catches the key never appearing
    // at all.
    return HoneyGoldReferredUser(
        maskedEmail = maskedEmail ?: throw Util.missingProperty("maskedEmail", "maskedEmail",
            reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: HoneyGoldReferredUser?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maskedEmail")
    stringAdapter.toJson(writer, value.maskedEmail)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("HoneyGoldReferredUser").append(')') }
}

/*
 * Reads and writes ArkoseTestTokenSettings as a JSON object with five keys through Moshi. The
 * token adapter reaches it when it decodes "settings". Each name is matched by index against an
 * options table and decoded by an adapter chosen by the field's type, and both string fields share
 * one adapter. Names not in the table are skipped, and absent keys stay null. Writing emits the
 * five names in the same fixed order as the table.
 */
package com.ixdabex.honeyandroid.util.arkose

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

internal class ArkoseTestTokenSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArkoseTestTokenSettings>() {
  /**
   * The indices 0 to 4 follow this order and must match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("behavior",
      "type",
      "score",
      "valid",
      "expiration")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "behavior")

  /**
   * javaObjectType asks for the boxed Float, so a JSON null can decode to a null score.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "score")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "valid")

  /**
   * This adapter is resolved when the class is built, so the accepted date format is whatever the
   * given Moshi supplies for Date.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, emptySet(), "expiration")
  override fun toString(): String =
      buildString(58) { append("GeneratedJsonAdapter(").append("ArkoseTestTokenSettings").append(')') }
  override fun fromJson(reader: JsonReader): ArkoseTestTokenSettings {
    var _reader: JsonReader = reader
    var behaviorValue: String? = null
    var typeValue: String? = null
    var scoreValue: Float? = null
    var validValue: Boolean? = null
    var expirationValue: Date? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      // Any name outside the table yields -1, and its value is skipped.
      when (_reader.selectName(options)) {
        0 -> behaviorValue = nullableStringAdapter.fromJson(_reader)
        1 -> typeValue = nullableStringAdapter.fromJson(_reader)
        2 -> scoreValue = nullableFloatAdapter.fromJson(_reader)
        3 -> validValue = nullableBooleanAdapter.fromJson(_reader)
        4 -> expirationValue = nullableDateAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Absent keys stay null; for example {"valid":true} gives null behavior, type, score and
    // expiration.
    return ArkoseTestTokenSettings(
        behavior = behaviorValue,
        type = typeValue,
        score = scoreValue,
        valid = validValue,
        expiration = expirationValue
    )
  }

  override fun toJson(writer: JsonWriter, value: ArkoseTestTokenSettings?) {
    // Null input is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("behavior")
    nullableStringAdapter.toJson(writer, value.behavior)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("score")
    nullableFloatAdapter.toJson(writer, value.score)
    writer.name("valid")
    nullableBooleanAdapter.toJson(writer, value.valid)
    writer.name("expiration")
    nullableDateAdapter.toJson(writer, value.expiration)
    writer.endObject()
  }
}

/*
 * Converts an ArkoseTestToken to and from a JSON object with the keys "token" and "settings" using
 * Moshi. On reading, each name is matched against a fixed options table and its value is passed to
 * a nested adapter. The result is built from whatever values were found. The settings object is
 * decoded by the adapter that the given Moshi resolves for ArkoseTestTokenSettings. On writing,
 * both names are emitted in a fixed order.
 */
package com.ixdabex.honeyandroid.util.arkose

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ArkoseTestTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArkoseTestToken>() {
  /**
   * selectName returns a name's position in this list, so "token" is 0 and "settings" is 1 in the
   * when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token",
      "settings")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "token")

  private val nullableArkoseTestTokenSettingsAdapter: JsonAdapter<ArkoseTestTokenSettings?>
      = moshi.adapter(ArkoseTestTokenSettings::class.java, emptySet(), "settings")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ArkoseTestToken").append(')') }

  override fun fromJson(reader: JsonReader): ArkoseTestToken {
    var _reader: JsonReader = reader

    var tokenValue: String? = null
    var settingsValue: ArkoseTestTokenSettings? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (_reader.selectName(options)) {
        0 -> tokenValue = nullableStringAdapter.fromJson(_reader)
        1 -> settingsValue = nullableArkoseTestTokenSettingsAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // Dropping the unknown name and its value lets input with extra fields still parse.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // A missing key leaves its field null; for example {"token":"abc"} gives settings null, so
    // expired is false.
    return ArkoseTestToken(
        token = tokenValue,
        settings = settingsValue
    )
  }

  override fun toJson(writer: JsonWriter, value: ArkoseTestToken?) {
    // Null is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)
    writer.name("settings")
    nullableArkoseTestTokenSettingsAdapter.toJson(writer, value.settings)
    writer.endObject()
  }
}

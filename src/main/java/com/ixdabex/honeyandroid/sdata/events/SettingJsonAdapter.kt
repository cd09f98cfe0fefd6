/*
 * Reads and writes Setting objects as JSON objects with two string keys, setting and value,
 * through one shared String adapter. fromJson collects both values while scanning keys, skips any
 * other key, and builds the Setting only after the object is closed. Both fields are required: an
 * explicit null throws during the scan and an absent key throws after it.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SettingJsonAdapter(moshi: Moshi) : JsonAdapter<Setting>() {
  private val options: JsonReader.Options = JsonReader.Options.of("setting", "value")

  /**
   * One String adapter serves both fields; the name argument only labels errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "setting")

  override fun fromJson(reader: JsonReader): Setting {
    var setting: String? = null
    var value_: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unmatched name is not consumed by selectName, so it is skipped along with its
          // value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          setting = stringAdapter.fromJson(reader)
          if (setting == null) {
            throw Util.unexpectedNull("setting", "setting", reader)
          }
        }
        1 -> {
          value_ = stringAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("value__", "value", reader)
          }
        }
      }
    }

    reader.endObject()

    // Example: {"setting":"a"} passes the loop without error and fails at the value check below,
    // after the whole object has been consumed.
    if (setting == null) {
      throw Util.missingProperty("setting", "setting", reader)
    }

    if (value_ == null) {
      throw Util.missingProperty("value__", "value", reader)
    }

    return Setting(
        setting = setting,
        value = value_,
    )
  }

  /**
   * Both keys are always written, setting first; a null Setting throws unless the adapter is
   * wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Setting?) {
    val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("setting")
    stringAdapter.toJson(writer, value.setting)

    writer.name("value")
    stringAdapter.toJson(writer, value.value)

    writer.endObject()
  }

  override fun toString(): String =
      buildString(capacity = 29) { append("GeneratedJsonAdapter(Setting)") }
}

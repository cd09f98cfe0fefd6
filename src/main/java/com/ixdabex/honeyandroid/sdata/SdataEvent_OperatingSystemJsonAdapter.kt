/*
 * Converts SdataEvent.OperatingSystem to and from a JSON object with name and version, both
 * non-null strings. fromJson clears bit 0 or bit 1 of a mask as each key is read, and calls the
 * primary constructor when both keys were seen. Otherwise it passes the mask to a cached
 * default-arguments constructor, so the absent value takes its default. toJson always writes both
 * keys.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SdataEvent_OperatingSystemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SdataEvent.OperatingSystem>() {
  /**
   * Looked up on first need and then reused; volatile so the cached constructor is visible across
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<SdataEvent.OperatingSystem>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): SdataEvent.OperatingSystem {
    reader.beginObject()
    var name: String? = null
    var version: String? = null
    // One bit per property; a cleared bit means the property was read.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected rather than treated as absent, so a null never
          // reaches the defaults.
          name = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("name",
              "name", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          version =
              stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("version", "version", reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both properties were read, so the primary constructor can be used.
    if (mask == -4) {
      return SdataEvent.OperatingSystem(
          name = name as String,
          version = version as String
      )
    } else {
      // Missing properties fall back to their defaults through the synthetic constructor.
      val localConstructor: Constructor<SdataEvent.OperatingSystem> = this.constructorRef
          ?: SdataEvent.OperatingSystem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.java, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A value that was present is passed through, while an absent one arrives as null with its
      // bit set and is replaced by the default.
      return localConstructor.newInstance(
          name,
          version,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SdataEvent.OperatingSystem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  /**
   * 48 is 21 for GeneratedJsonAdapter( plus 26 for SdataEvent.OperatingSystem plus 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SdataEvent.OperatingSystem").append(')')
    }
}

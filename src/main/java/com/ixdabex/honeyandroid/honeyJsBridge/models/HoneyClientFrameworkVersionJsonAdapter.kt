/*
 * Reads and writes HoneyClientFrameworkVersion as a JSON object with a single version key,
 * ignoring any other key on input. fromJson records whether version was seen in bit 0 of a mask.
 * If it was seen, the ordinary constructor is used; otherwise the reflective default-arguments
 * constructor is used, which is cached after its first lookup.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HoneyClientFrameworkVersionJsonAdapter(moshi: Moshi) : JsonAdapter<HoneyClientFrameworkVersion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("version")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "version")

  @Volatile
  private var constructorRef: Constructor<HoneyClientFrameworkVersion>? = null

  override fun toString(): String = "GeneratedJsonAdapter(HoneyClientFrameworkVersion)"

  override fun fromJson(reader: JsonReader): HoneyClientFrameworkVersion {
    var version: String? = null
    reader.beginObject()
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          version = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so version was read, even if its JSON value was null.
    if (mask == 0xfffffffe.toInt()) {
      return HoneyClientFrameworkVersion(
          version = version
      )
    } else {
      val localConstructor: Constructor<HoneyClientFrameworkVersion> = this.constructorRef ?:
          HoneyClientFrameworkVersion::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // An object without version keeps mask at -1, so the constructor applies the declared
      // default for version; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          version,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HoneyClientFrameworkVersion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}

/*
 * Reads and writes NetworkSDataEvent.OperatingSystem as a JSON object with two string fields, name
 * and version. fromJson clears bit 0 or bit 1 of mask0 as each is read, rejects an explicit null
 * for either, and skips unknown names. When both appear it calls the constructor directly.
 * Otherwise it uses the Kotlin default-arguments constructor, looked up once and cached in
 * constructorRef.
 */
package com.ixdabex.networkconfig.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class NetworkSDataEvent_OperatingSystemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkSDataEvent.OperatingSystem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<NetworkSDataEvent.OperatingSystem>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("NetworkSDataEvent.OperatingSystem").append(')') }

  override fun fromJson(reader: JsonReader): NetworkSDataEvent.OperatingSystem {
    var name: String? = null
    var version: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          version = stringAdapter.fromJson(reader)
          if (version == null) {
            throw Util.unexpectedNull("version", "version", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared; an object with only "name" leaves mask0 at
    // 0xfffffffe and takes the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      return NetworkSDataEvent.OperatingSystem(
          name = name as String,
          version = version as String
      )
    } else {
      val localConstructor: Constructor<NetworkSDataEvent.OperatingSystem> =
          this.constructorRef ?:
          NetworkSDataEvent.OperatingSystem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
               this.constructorRef = it }
      // The missing field is passed as null with its bit still set, so OperatingSystem's declared
      // default for it is used instead; the final null fills the marker parameter.
      return localConstructor.newInstance(
          name,
          version,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkSDataEvent.OperatingSystem?) {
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
}

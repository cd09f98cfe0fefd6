/*
 * Converts StoreDoubleGold to and from JSON with Moshi. fromJson records in a bit mask which of
 * the three keys were read. When all three appear, the primary constructor is called; otherwise
 * the defaults constructor is found by reflection once, cached, and invoked with the mask so that
 * absent fields take the class defaults. toJson always writes all three keys.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(kotlin.ExperimentalStdlibApi::class)
class StoreDoubleGoldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoreDoubleGold>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start", "expires", "active")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "start")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "active")

  /**
   * Cached after the first reflective lookup; concurrent first uses may each look it up and store
   * it.
   */
  @Volatile
  private var constructorRef: Constructor<StoreDoubleGold>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("StoreDoubleGold").append(')') }

  override fun fromJson(reader: JsonReader): StoreDoubleGold {
    var start: Long? = null
    var expires: Long? = null
    // Starts as false so the value passed for an absent key is non-null; because its mask bit
    // stays set, the defaults constructor uses the class default instead.
    var active: Boolean? = false

    // Bit 0 = start, bit 1 = expires, bit 2 = active; a cleared bit means the key was read, even
    // if its value was null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          start = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          expires = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active",
              reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"active": true} alone gives mask 0xfffffffb, not 0xfffffff8, so the reflective
    // path supplies the defaults for start and expires.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StoreDoubleGold(
        start = start,
        expires = expires,
        active = active as Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<StoreDoubleGold> = this.constructorRef ?:
          StoreDoubleGold::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter of the defaults constructor.
      return localConstructor.newInstance(
          start,
          expires,
          active,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StoreDoubleGold?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    nullableLongAdapter.toJson(writer, value_.start)
    writer.name("expires")
    nullableLongAdapter.toJson(writer, value_.expires)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.endObject()
  }
}

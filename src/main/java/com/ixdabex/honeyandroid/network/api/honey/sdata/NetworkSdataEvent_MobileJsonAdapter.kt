/*
 * Converts NetworkSdataEvent.Mobile to and from a JSON object with ten snake_case keys. fromJson
 * reads each known key through an adapter matching its type, records which keys appeared in a bit
 * mask, and passes the values plus the mask to a constructor found by reflection, so keys absent
 * from the JSON take the class's own defaults. toJson writes every field by name in a fixed order.
 * The constructor lookup happens on the first read and is cached for later calls.
 */
package com.ixdabex.honeyandroid.network.api.honey.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NetworkSdataEvent_MobileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkSdataEvent.Mobile>() {
  /**
   * Volatile so a constructor cached by one thread is visible to others; if two threads race on
   * the first read, each looks it up and stores it.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkSdataEvent.Mobile>? = null

  /**
   * The key order here fixes the indexes selectName returns below; reordering it without
   * renumbering the when branches would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_model", "hardware_ad_id",
      "instance_id", "mobile_install_id", "previous_screen", "screenview_id", "attribution_id",
      "attribution_name", "screen_width", "screen_height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "device_model")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "instance_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "previous_screen")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "screenview_id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "screen_width")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NetworkSdataEvent.Mobile").append(')') }

  override fun fromJson(reader: JsonReader): NetworkSdataEvent.Mobile {
    var device_model: String? = null
    var hardware_ad_id: String? = null
    // Only a placeholder for the primitive long slot, which cannot take null; while bit 2 stays
    // set, the constructor ignores this 0 and uses its default.
    var instance_id: Long? = 0L
    var mobile_install_id: String? = null
    var previous_screen: String? = null
    var screenview_id: Long? = null
    var attribution_id: String? = null
    var attribution_name: String? = null
    var screen_width: Int? = null
    var screen_height: Int? = null
    // Every property read clears its bit; set bits make the constructor use the default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default; only a
          // missing key gets the default.
          device_model = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("device_model", "device_model", reader)
          // Branch n clears bit n; for example, JSON holding only device_model and screen_width
          // clears bits 0 and 8 of -1, so the other eight fields use defaults. A duplicate key
          // keeps its last value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hardware_ad_id = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hardware_ad_id", "hardware_ad_id", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          instance_id = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("instance_id", "instance_id", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          mobile_install_id = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mobile_install_id", "mobile_install_id", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          previous_screen = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          screenview_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          attribution_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          attribution_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          screen_width = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          screen_height = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // selectName returns -1 for an unknown key; the name and its whole value are skipped so
          // parsing continues.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameters are the ten fields, an Int mask and a marker; the mask slot is primitive int,
    // while screen_width and screen_height use boxed Integer to match their nullable types.
    val localConstructor: Constructor<NetworkSdataEvent.Mobile> = this.constructorRef ?:
        NetworkSdataEvent.Mobile::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java,
        Long::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker slot; newInstance wraps any exception thrown by the
    // constructor in InvocationTargetException.
    return localConstructor.newInstance(
        device_model,
        hardware_ad_id,
        instance_id,
        mobile_install_id,
        previous_screen,
        screenview_id,
        attribution_id,
        attribution_name,
        screen_width,
        screen_height,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkSdataEvent.Mobile?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten names are written, null values included; whether null fields reach the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("device_model")
    stringAdapter.toJson(writer, value.device_model)
    writer.name("hardware_ad_id")
    stringAdapter.toJson(writer, value.hardware_ad_id)
    writer.name("instance_id")
    longAdapter.toJson(writer, value.instance_id)
    writer.name("mobile_install_id")
    stringAdapter.toJson(writer, value.mobile_install_id)
    writer.name("previous_screen")
    nullableStringAdapter.toJson(writer, value.previous_screen)
    writer.name("screenview_id")
    nullableLongAdapter.toJson(writer, value.screenview_id)
    writer.name("attribution_id")
    nullableStringAdapter.toJson(writer, value.attribution_id)
    writer.name("attribution_name")
    nullableStringAdapter.toJson(writer, value.attribution_name)
    writer.name("screen_width")
    nullableIntAdapter.toJson(writer, value.screen_width)
    writer.name("screen_height")
    nullableIntAdapter.toJson(writer, value.screen_height)
    writer.endObject()
  }
}

/*
 * Reads and writes NetworkSDataEvent.Mobile as a flat JSON object of eleven fields. fromJson walks
 * the object once, storing each known field in a local and clearing that field's bit in mask0, and
 * skips unknown names. Once the object closes, the mask picks the ordinary constructor when every
 * field appeared. If any field was absent, it picks a reflectively found default-arguments
 * constructor, cached in constructorRef. toJson writes the eleven fields in the options order.
 */
package com.ixdabex.networkconfig.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class NetworkSDataEvent_MobileJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkSDataEvent.Mobile>() {
  /**
   * The index of each name here is both its branch number in fromJson's when and the bit cleared
   * in mask0, so reordering this list means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_model", "hardware_ad_id",
      "instance_id", "mobile_install_id", "previous_screen", "screenview_id", "attribution_id",
      "attribution_name", "screen_width", "screen_height", "user_selected_region")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "device_model")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "instance_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "previous_screen")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "screenview_id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "screen_width")

  @Volatile
  private var constructorRef: Constructor<NetworkSDataEvent.Mobile>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NetworkSDataEvent.Mobile").append(')') }

  override fun fromJson(reader: JsonReader): NetworkSDataEvent.Mobile {
    var deviceModel: String? = null
    var hardwareAdId: String? = null
    // If instance_id is absent, this 0L is still passed, but its mask bit stays set, so the
    // constructor's own default replaces it.
    var instanceId: Long = 0L
    var mobileInstallId: String? = null
    var previousScreen: String? = null
    var screenviewId: Long? = null
    var attributionId: String? = null
    var attributionName: String? = null
    var screenWidth: Int? = null
    var screenHeight: Int? = null
    var userSelectedRegion: String? = null
    // Starts with all bits set, and bit i is cleared when field i of options is read, so a set bit
    // among the low eleven means that field never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceModel = stringAdapter.fromJson(reader)
          // A null result is rejected as unexpectedNull rather than stored, the same as for
          // hardware_ad_id, instance_id and mobile_install_id.
          if (deviceModel == null) {
            throw Util.unexpectedNull("device_model", "device_model", reader)
          }
          // 0xfffffffe clears bit 0; each branch below clears the bit matching its index, for
          // example index 3 uses 0xfffffff7.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hardwareAdId = stringAdapter.fromJson(reader)
          if (hardwareAdId == null) {
            throw Util.unexpectedNull("hardware_ad_id", "hardware_ad_id", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          instanceId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instance_id",
              "instance_id", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          mobileInstallId = stringAdapter.fromJson(reader)
          if (mobileInstallId == null) {
            throw Util.unexpectedNull("mobile_install_id", "mobile_install_id", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // Nullable fields still clear their bit on an explicit JSON null, so null is passed on
          // rather than the constructor default.
          previousScreen = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          screenviewId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          attributionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          attributionName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          screenWidth = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          screenHeight = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          userSelectedRegion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 has exactly the low eleven bits clear, so this branch runs only when all eleven
    // names were seen. For example, an object lacking only screen_height leaves bit 9 set, making
    // mask0 0xfffffa00 and sending it to the reflective path.
    if (mask0 == 0xfffff800.toInt()) {
      return NetworkSDataEvent.Mobile(
          device_model = deviceModel as String,
          hardware_ad_id = hardwareAdId as String,
          instance_id = instanceId,
          mobile_install_id = mobileInstallId as String,
          previous_screen = previousScreen,
          screenview_id = screenviewId,
          attribution_id = attributionId,
          attribution_name = attributionName,
          screen_width = screenWidth,
          screen_height = screenHeight,
          user_selected_region = userSelectedRegion
      )
    } else {
      // The parameter list must match Mobile's Kotlin default-arguments constructor exactly: the
      // eleven field types (primitive long for instance_id, boxed types for nullable numbers),
      // then the int mask and the marker type. Any mismatch throws NoSuchMethodException.
      val localConstructor: Constructor<NetworkSDataEvent.Mobile> = this.constructorRef ?:
          NetworkSDataEvent.Mobile::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Long::class.javaPrimitiveType, String::class.java, String::class.java,
          Long::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The constructor substitutes Mobile's declared default for each parameter whose bit is
      // still set in mask0; the trailing null fills the marker slot.
      return localConstructor.newInstance(
          deviceModel,
          hardwareAdId,
          instanceId,
          mobileInstallId,
          previousScreen,
          screenviewId,
          attributionId,
          attributionName,
          screenWidth,
          screenHeight,
          userSelectedRegion,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkSDataEvent.Mobile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_model")
    stringAdapter.toJson(writer, value_.device_model)
    writer.name("hardware_ad_id")
    stringAdapter.toJson(writer, value_.hardware_ad_id)
    writer.name("instance_id")
    longAdapter.toJson(writer, value_.instance_id)
    writer.name("mobile_install_id")
    stringAdapter.toJson(writer, value_.mobile_install_id)
    writer.name("previous_screen")
    nullableStringAdapter.toJson(writer, value_.previous_screen)
    writer.name("screenview_id")
    nullableLongAdapter.toJson(writer, value_.screenview_id)
    writer.name("attribution_id")
    nullableStringAdapter.toJson(writer, value_.attribution_id)
    writer.name("attribution_name")
    nullableStringAdapter.toJson(writer, value_.attribution_name)
    writer.name("screen_width")
    nullableIntAdapter.toJson(writer, value_.screen_width)
    writer.name("screen_height")
    nullableIntAdapter.toJson(writer, value_.screen_height)
    writer.name("user_selected_region")
    nullableStringAdapter.toJson(writer, value_.user_selected_region)
    writer.endObject()
  }
}

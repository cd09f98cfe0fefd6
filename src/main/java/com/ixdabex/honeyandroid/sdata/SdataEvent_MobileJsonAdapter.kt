/*
 * Converts SdataEvent.Mobile to and from a JSON object of eleven device, screen and attribution
 * fields. fromJson reads each known key into a local and clears that key's bit in a mask. It then
 * calls the primary constructor when every key was seen. Otherwise it uses the Kotlin
 * default-arguments constructor, found by reflection and cached in constructorRef, passing it the
 * mask so that absent fields take their declared defaults. toJson writes all eleven keys in a
 * fixed order, using per-type adapters that are resolved from Moshi once and shared between fields
 * of the same type.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SdataEvent_MobileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SdataEvent.Mobile>() {
  /**
   * Volatile, so a constructor looked up on one thread is visible to others; two racing threads
   * may each do the lookup, which only repeats the same work.
   */
  @Volatile
  private var constructorRef: Constructor<SdataEvent.Mobile>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("device_model",
      "hardware_ad_id", "instance_id", "mobile_install_id", "previous_screen",
      "screenview_id", "attribution_id", "attribution_name", "screen_width", "screen_height",
      "user_selected_region")

  private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "device_model")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "instance_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "previous_screen")

  /**
   * Uses the boxed Long type, unlike longAdapter, so a JSON null for screenview_id can be read as
   * null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "screenview_id")

  private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "screen_width")

  override fun fromJson(reader: JsonReader): SdataEvent.Mobile {
    reader.beginObject()
    // One bit per property; a cleared bit means the property was read.
    var mask = -1
    var deviceModel: String? = null
    var hardwareAdId: String? = null
    // Starts at 0L rather than null because the synthetic constructor takes a primitive long here;
    // when instance_id is absent its bit stays set and this placeholder is replaced by the
    // default.
    var instanceId: Long? = 0L
    var mobileInstallId: String? = null
    var previousScreen: String? = null
    var screenviewId: Long? = null
    var attributionId: String? = null
    var attributionName: String? = null
    var screenWidth: Int? = null
    var screenHeight: Int? = null
    var userSelectedRegion: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceModel = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("device_model",
              "device_model", reader)
          // Bit n stands for the n-th key in options, so device_model clears bit 0 (value 1) and
          // user_selected_region clears bit 10 (0x400).
          mask = mask and 1.inv()
        }
        1 -> {
          hardwareAdId =
              stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("hardware_ad_id",
              "hardware_ad_id", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          instanceId =
              longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("instance_id", "instance_id",
              reader)
          mask = mask and 4.inv()
        }
        3 -> {
          mobileInstallId =
              stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("mobile_install_id",
              "mobile_install_id", reader)
          mask = mask and 8.inv()
        }
        4 -> {
          previousScreen = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          screenviewId = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          attributionId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          attributionName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          screenWidth = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          screenHeight = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          userSelectedRegion = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All eleven properties were read, so the primary constructor can be used.
    if (mask == -2048) {
      return SdataEvent.Mobile(
        device_model = deviceModel as String,
        hardware_ad_id = hardwareAdId as String,
        instance_id = instanceId!!,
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
      // Missing properties fall back to their defaults through the synthetic constructor.
      val localConstructor: Constructor<SdataEvent.Mobile> = this.constructorRef
          ?: SdataEvent.Mobile::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Long::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
              String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              String::class.java, Int::class.java,
              com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed as it is, with bits above the eleventh still set, and the trailing null
      // fills the marker parameter.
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
        mask,
        null
      )
    }
  }

  /**
   * Writes every key, including nullable ones that are null, and ignores which fields came from
   * defaults when the object was read.
   */
  override fun toJson(writer: JsonWriter, value_: SdataEvent.Mobile?) {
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

  /**
   * 39 is 21 for GeneratedJsonAdapter( plus 17 for SdataEvent.Mobile plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SdataEvent.Mobile").append(')')
    }
}

/*
 * Converts SdataEvent.SdataPushNotification to and from a JSON object with action, copy, msg_type
 * and template, all non-null strings. action, copy and template are required on both construction
 * paths. Only msg_type is tracked in a mask, because it may be absent and take its default. When
 * msg_type was read the primary constructor is used; otherwise a default-arguments constructor,
 * found by reflection once and cached, builds the object.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SdataEvent_SdataPushNotificationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SdataEvent.SdataPushNotification>() {
  @Volatile
  private var constructorRef: Constructor<SdataEvent.SdataPushNotification>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("action",
      "copy", "msg_type", "template")

  /**
   * One String adapter serves all four properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  override fun fromJson(reader: JsonReader): SdataEvent.SdataPushNotification {
    reader.beginObject()
    // Only msg_type has a default; its bit is cleared once it is read.
    var mask = -1
    var action: String? = null
    var copy: String? = null
    var msgType: String? = null
    var template: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> action = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("action",
            "action", reader)
        1 -> copy = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("copy",
            "copy", reader)
        2 -> {
          msgType = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("msg_type",
              "msg_type", reader)
          // msg_type is the third key in options, so reading it clears bit 2 (value 4).
          mask = mask and 4.inv()
        }
        3 -> template =
            stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("template", "template", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask can only be -1 or -5 here, and -5 (-1 with bit 2 cleared) means msg_type was read.
    if (mask == -5) {
      return SdataEvent.SdataPushNotification(
        action = action ?: throw com.squareup.moshi.internal.Util.missingProperty("action", "action", reader),
        copy = copy ?: throw com.squareup.moshi.internal.Util.missingProperty("copy", "copy", reader),
        msg_type = msgType as String,
        template = template ?: throw com.squareup.moshi.internal.Util.missingProperty("template", "template", reader)
      )
    } else {
      // msg_type is missing and falls back to its default through the synthetic constructor.
      val localConstructor: Constructor<SdataEvent.SdataPushNotification> = this.constructorRef
          ?: SdataEvent.SdataPushNotification::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.java,
              com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The same required-key checks run on this path, so a body without msg_type still needs
      // action, copy and template. msgType is null here, and the mask of -1 keeps its bit set so
      // the default applies.
      return localConstructor.newInstance(
        action ?: throw com.squareup.moshi.internal.Util.missingProperty("action", "action", reader),
        copy ?: throw com.squareup.moshi.internal.Util.missingProperty("copy", "copy", reader),
        msgType,
        template ?: throw com.squareup.moshi.internal.Util.missingProperty("template", "template", reader),
        mask,
        null
      )
    }
  }

  /**
   * Always writes all four keys, including msg_type even when its value came from the default.
   */
  override fun toJson(writer: JsonWriter, value_: SdataEvent.SdataPushNotification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("copy")
    stringAdapter.toJson(writer, value_.copy)
    writer.name("msg_type")
    stringAdapter.toJson(writer, value_.msg_type)
    writer.name("template")
    stringAdapter.toJson(writer, value_.template)
    writer.endObject()
  }

  /**
   * 54 is 21 for GeneratedJsonAdapter( plus 32 for SdataEvent.SdataPushNotification plus 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SdataEvent.SdataPushNotification").append(')')
    }
}

/*
 * Converts UpdatePushNotificationReq to and from JSON with the keys "userId" and "info". The
 * string goes through a Moshi String adapter. The nested preferences object goes through the
 * adapter that Moshi supplies for PushNotificationPreferencesInput, which reads and writes that
 * object itself. fromJson accepts the keys in any order and skips unknown ones. Both properties
 * are required, so a JSON null fails as soon as it is read, and an absent key fails after
 * endObject. toJson writes userId and then info.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.PushNotificationPreferencesInput
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdatePushNotificationReqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdatePushNotificationReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "info")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val pushNotificationPreferencesInputAdapter:
      JsonAdapter<PushNotificationPreferencesInput> =
      moshi.adapter(PushNotificationPreferencesInput::class.java, emptySet(), "info")

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(UpdatePushNotificationReq)")
  }

  override fun fromJson(reader: JsonReader): UpdatePushNotificationReq {
    var userId: String? = null
    var info: PushNotificationPreferencesInput? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)

        1 -> info =
            pushNotificationPreferencesInputAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info",
            "info", reader)

         -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run in declaration order, so when both keys are absent the error
    // names userId.
    return UpdatePushNotificationReq(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        info = info ?: throw Util.missingProperty("info", "info", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdatePushNotificationReq?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("info")
    pushNotificationPreferencesInputAdapter.toJson(writer, value.info)
    writer.endObject()
  }
}

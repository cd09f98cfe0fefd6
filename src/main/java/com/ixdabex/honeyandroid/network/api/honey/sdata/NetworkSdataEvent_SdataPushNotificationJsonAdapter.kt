/*
 * Reads and writes SdataPushNotification as JSON with keys action, copy, msg_type and template.
 * fromJson collects each value, throws on explicit nulls and skips unknown keys. action, copy and
 * template must be present or it throws a missing-property error, while msg_type is tracked by bit
 * 2 of a mask so the class default fills it when absent. The object is built through a cached
 * reflective constructor taking the four strings, the mask and a marker, and toJson writes all
 * four keys in a fixed order.
 */
package com.ixdabex.honeyandroid.network.api.honey.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
internal class NetworkSdataEvent_SdataPushNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSdataEvent.SdataPushNotification>() {

    /**
     * Positions give selectName results 0 for action, 1 for copy, 2 for msg_type and 3 for
     * template.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "copy", "msg_type",
        "template")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "action")

    @Volatile
    private var constructorRef: Constructor<NetworkSdataEvent.SdataPushNotification>? = null

    override fun fromJson(reader: JsonReader): NetworkSdataEvent.SdataPushNotification {
        var action: String? = null
        var copy: String? = null
        var msgType: String? = null
        var template: String? = null

        // Only bit 2 (value 4) is ever cleared. Absent msg_type leaves -1, so the constructor uses
        // msg_type's default; present msg_type makes it -5.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No mask bit is cleared for action; its absence is caught after the loop by
                    // missingProperty instead.
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
                }
                1 -> {
                    copy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("copy",
                        "copy", reader)
                }
                2 -> {
                    msgType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg_type",
                        "msg_type", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    // An explicit null throws unexpectedNull, a different error from the
                    // missingProperty thrown when the key is absent.
                    template = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("template", "template", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<NetworkSdataEvent.SdataPushNotification>? = this.constructorRef
        // Signature is four Strings, the Int mask, then the marker type, and the result is cached
        // in constructorRef for later calls.
        val constructor = localConstructor ?:
        NetworkSdataEvent.SdataPushNotification::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Required fields are checked in argument order, so if several are missing the error names
        // action first, then copy, then template. msgType may be null and is replaced by the
        // default while bit 2 of mask is still set.
        return constructor.newInstance(action ?: throw Util.missingProperty("action", "action",
            reader), copy ?: throw
            Util.missingProperty("copy", "copy", reader), msgType, template ?: throw
                Util.missingProperty("template", "template", reader), mask, null)
    }

    override fun toJson(writer: JsonWriter, value: NetworkSdataEvent.SdataPushNotification?) {
        // Null top-level values are rejected; callers that need null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("copy")
        stringAdapter.toJson(writer, value.copy)
        writer.name("msg_type")
        stringAdapter.toJson(writer, value.msg_type)
        writer.name("template")
        stringAdapter.toJson(writer, value.template)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkSdataEvent.SdataPushNotification)"
}

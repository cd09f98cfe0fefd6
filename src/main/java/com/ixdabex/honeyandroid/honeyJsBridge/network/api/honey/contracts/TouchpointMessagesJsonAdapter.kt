/*
 * Reads and writes TouchpointMessages as a JSON object. The "messages" array goes to a
 * List<TouchpointMessage> adapter, and the "touchpoint_code" string goes to Moshi's String
 * adapter. fromJson collects both values in any key order and ignores unknown keys. It throws if
 * either key is absent or explicitly null, so an empty array is accepted but a missing one is not.
 * toJson always writes both keys, with messages first.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TouchpointMessagesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TouchpointMessages>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messages", "touchpoint_code")

    /**
     * The parameterized List type makes each array element decode through whatever adapter Moshi
     * resolves for TouchpointMessage.
     */
    private val listOfTouchpointMessageAdapter: JsonAdapter<List<TouchpointMessage>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            TouchpointMessage::class.java), emptySet(), "messages")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "touchpointCode")

    /**
     * 40 is 21 for "GeneratedJsonAdapter(", 18 for "TouchpointMessages" and 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TouchpointMessages").append(')')
    }

    public override fun fromJson(reader: JsonReader): TouchpointMessages {
        var messages: List<TouchpointMessage>? = null
        var touchpointCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> messages = listOfTouchpointMessageAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("messages", "messages", reader)
                1 -> touchpointCode = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("touchpointCode", "touchpoint_code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the missing-key checks, so an absent key is reported only after
        // the whole object has been consumed.
        reader.endObject()
        return TouchpointMessages(
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
            touchpointCode = touchpointCode ?:
                throw Util.missingProperty("touchpointCode", "touchpoint_code", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: TouchpointMessages?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        listOfTouchpointMessageAdapter.toJson(writer, value.messages)
        writer.name("touchpoint_code")
        stringAdapter.toJson(writer, value.touchpointCode)
        writer.endObject()
    }
}

/*
 * Reads and writes GetPayPalMessagingRes, translating between the Kotlin property
 * touchpointMessages and the JSON key touchpoint_messages. The list is handled by a Moshi adapter
 * for List<TouchpointMessages> built from a parameterized type, so each element is parsed by
 * whatever adapter Moshi holds for TouchpointMessages. A missing or null key throws, while an
 * empty array yields an empty list.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetPayPalMessagingResJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetPayPalMessagingRes>() {
    /**
     * Options are matched against the JSON name, not the property name.
     */
    private val options = JsonReader.Options.of("touchpoint_messages")
    /**
     * Types.newParameterizedType keeps the element type, which a plain List::class.java would lose
     * to erasure.
     */
    private val listOfTouchpointMessagesAdapter =
        moshi.adapter<List<TouchpointMessages>>(
            Types.newParameterizedType(
                List::class.java,
                TouchpointMessages::class.java,
            ),
            emptySet(),
            "touchpointMessages",
        )

    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(").append("GetPayPalMessagingRes").append(')') }

    override fun fromJson(reader: JsonReader): GetPayPalMessagingRes {
        var touchpointMessages: List<TouchpointMessages>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the property and the JSON key, for example touchpointMessages
                // and touchpoint_messages.
                0 -> touchpointMessages = listOfTouchpointMessagesAdapter.fromJson(reader)
                    ?: throw unexpectedNull("touchpointMessages", "touchpoint_messages", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPayPalMessagingRes(
            touchpointMessages = touchpointMessages
                ?: throw missingProperty("touchpointMessages", "touchpoint_messages", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPayPalMessagingRes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("touchpoint_messages")
        listOfTouchpointMessagesAdapter.toJson(writer, value.touchpointMessages)
        writer.endObject()
    }
}

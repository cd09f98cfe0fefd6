/*
 * Converts TwoTapOrderErrorUpdateInput to and from a JSON object with the keys "seenAt",
 * "dismissedAt" and "status". fromJson fills one local per key in whatever order the keys arrive,
 * skips unknown names, and builds the model after the closing brace. toJson writes the three keys
 * in that fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TwoTapOrderErrorUpdateInputJsonAdapter(moshi: Moshi) : JsonAdapter<TwoTapOrderErrorUpdateInput>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("seenAt", "dismissedAt", "status")

    /**
     * One boxed-Long adapter serves both seenAt and dismissedAt.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "seenAt")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("TwoTapOrderErrorUpdateInput").append(')') }

    override fun fromJson(reader: JsonReader): TwoTapOrderErrorUpdateInput {
        var seenAt: Long? = null
        var dismissedAt: Long? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> seenAt = nullableLongAdapter.fromJson(reader)
                // A repeated key overwrites its earlier value, and missing keys stay null, so an
                // object holding only "status" gives null seenAt and dismissedAt.
                1 -> dismissedAt = nullableLongAdapter.fromJson(reader)
                2 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TwoTapOrderErrorUpdateInput(
            seenAt = seenAt,
            dismissedAt = dismissedAt,
            status = status)
    }

    override fun toJson(writer: JsonWriter, value: TwoTapOrderErrorUpdateInput?) {
        // Null values are rejected instead of being written; a nullSafe wrapper is needed to emit
        // JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seenAt")
        nullableLongAdapter.toJson(writer, value.seenAt)
        writer.name("dismissedAt")
        nullableLongAdapter.toJson(writer, value.dismissedAt)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}

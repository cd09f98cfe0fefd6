/*
 * Converts Referrer to and from a JSON object, with one String adapter shared by both fields.
 * fromJson collects referralToken and id in any key order, skips other keys, and builds the
 * Referrer only after the object closes; toJson writes the two keys in a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferrerJsonAdapter(moshi: Moshi) : JsonAdapter<Referrer>() {
    /**
     * Indexes 0 and 1 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("referralToken", "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "referralToken")

    override fun fromJson(reader: JsonReader): Referrer {

        var referralToken: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key fails immediately; a repeated key keeps its last
                // value.
                0 -> referralToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("referralToken", "referralToken", reader)
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked after parsing, referralToken first, so {"id":"x"} fails naming
        // referralToken even though id was read.
        val result = Referrer(
            referralToken = referralToken ?: throw Util.missingProperty("referralToken",
                "referralToken", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: Referrer?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("referralToken")
            stringAdapter.toJson(writer, value.referralToken)
            writer.name("id")
            stringAdapter.toJson(writer, value.id)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(Referrer)"
}

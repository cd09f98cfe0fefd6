/*
 * Converts SDataDorbeTo to and from JSON with Moshi. fromJson scans the object for insight_type,
 * skips other names, and requires that field to be present and non-null. toJson writes that single
 * field. With no defaulted property, no mask or reflective constructor is needed.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SDataDorbeToJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SDataDorbeTo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("insight_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "insight_type")

    /**
     * Capacity 38 is the length of "GeneratedJsonAdapter(SDataDorbeTo)".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SDataDorbeTo").append(')')
    }

    /**
     * Duplicate insight_type keys leave the last value. A missing key throws missingProperty after
     * endObject, when the object is built.
     */
    override fun fromJson(reader: JsonReader): SDataDorbeTo {
        var insightType1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    insightType1 = stringAdapter.fromJson(reader)
                    // A JSON null fails here at once, with an error that differs from the
                    // missing-key error raised below.
                    if (insightType1 == null) {
                        throw Util.unexpectedNull("insight_type", "insight_type", reader)
                    }
                }
            }
        }
        reader.endObject()
        return SDataDorbeTo(
            insight_type = insightType1 ?: throw Util.missingProperty("insight_type", "insight_type", reader),
        )
    }

    /**
     * Throws for a null item; otherwise it always emits insight_type.
     */
    override fun toJson(writer: JsonWriter, value_: SDataDorbeTo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("insight_type")
        stringAdapter.toJson(writer, value_.insight_type)
        writer.endObject()
    }
}

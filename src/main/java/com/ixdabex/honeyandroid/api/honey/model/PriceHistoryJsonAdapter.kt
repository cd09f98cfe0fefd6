/*
 * Maps PriceHistory to and from JSON objects with Moshi. Here day, lo and hi are all required and
 * none has a default, so no mask or reflective constructor is needed. fromJson holds each value in
 * a nullable local, so a key that never appeared can be told from one that did.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PriceHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceHistory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("day", "lo", "hi")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "day")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "lo")

    public override fun fromJson(reader: JsonReader): PriceHistory {
        var day: String? = null
        var lo: Int? = null
        var hi: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails at once here, before the remaining keys are read.
                    day = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)
                }
                1 -> {
                    lo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lo", "lo", reader)
                }
                2 -> {
                    hi = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hi", "hi", reader)
                }
                -1 -> {
                    // Unknown keys, and their values of any shape, are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key is reported only now, after endObject. The checks run in the order day,
        // lo, hi, so with several keys absent the first of these is named.
        return PriceHistory(
            day = day ?: throw Util.missingProperty("day", "day", reader),
            lo = lo ?: throw Util.missingProperty("lo", "lo", reader),
            hi = hi ?: throw Util.missingProperty("hi", "hi", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PriceHistory?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        stringAdapter.toJson(writer, value_.day)
        writer.name("lo")
        intAdapter.toJson(writer, value_.lo)
        writer.name("hi")
        intAdapter.toJson(writer, value_.hi)
        writer.endObject()
    }

    /**
     * 34 is the exact length of "GeneratedJsonAdapter(PriceHistory)".
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PriceHistory").append(')')
    }
}

/*
 * Converts CouponStats to and from a JSON object with Moshi. fromJson walks the object's names,
 * fills the single field when its name matches and skips everything else, while toJson writes that
 * one name and its value back.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CouponStatsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponStats>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hideCouponSuccessRate")

    /**
     * Uses the boxed Boolean type, so the adapter Moshi returns accepts JSON null and yields null
     * rather than failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "hideCouponSuccessRate")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CouponStats").append(')')
    }

    override fun fromJson(reader: JsonReader): CouponStats {
        reader.beginObject()
        var hideCouponSuccessRate: Boolean? = null
        while (reader.hasNext()) {
            // selectName gives 0 for hideCouponSuccessRate and -1 for any other name, and a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> hideCouponSuccessRate = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key and an explicit null both leave the field null.
        return CouponStats(
            hideCouponSuccessRate = hideCouponSuccessRate
        )
    }

    override fun toJson(writer: JsonWriter, value: CouponStats?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hideCouponSuccessRate")
        nullableBooleanAdapter.toJson(writer, value.hideCouponSuccessRate)
        writer.endObject()
    }
}

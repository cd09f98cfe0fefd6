/*
 * Reads and writes CouponData as a JSON object with two optional float keys, successRate and
 * averageSavings, both handled by one shared nullable Float adapter. A missing key or a JSON null
 * leaves that property null, and unknown keys are skipped.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CouponDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CouponData>() {

    private val options = JsonReader.Options.of("successRate", "averageSavings")

    /**
     * The boxed Float class lets this adapter accept and produce null.
     */
    private val nullableFloatAdapter = moshi.adapter<Float?>(
        Float::class.javaObjectType,
        emptySet(),
        "successRate"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CouponData)"

    override fun fromJson(reader: JsonReader): CouponData {
        var _successRate: Float? = null
        var _averageSavings: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the last value read wins.
                0 -> _successRate = nullableFloatAdapter.fromJson(reader)
                1 -> _averageSavings = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CouponData(
            successRate = _successRate,
            averageSavings = _averageSavings
        )
    }

    override fun toJson(writer: JsonWriter, value: CouponData?) {
        // Passing a null CouponData throws NullPointerException.
        value!!
        writer.beginObject()
        writer.name("successRate")
        nullableFloatAdapter.toJson(writer, value.successRate)
        writer.name("averageSavings")
        nullableFloatAdapter.toJson(writer, value.averageSavings)
        writer.endObject()
    }
}

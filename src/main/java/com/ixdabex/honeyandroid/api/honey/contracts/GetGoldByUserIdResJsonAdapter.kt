/*
 * Parses and writes GetGoldByUserIdRes, whose points value is passed to whatever adapter Moshi
 * supplies for Gold. Only the points key is recognised. Every other key is skipped along with its
 * whole value, including nested objects, so extra response fields are ignored.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.Gold
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetGoldByUserIdResJsonAdapter(moshi: Moshi) : JsonAdapter<GetGoldByUserIdRes>() {

    private val options = JsonReader.Options.of("points")

    /**
     * The Gold adapter is looked up once, when this adapter is constructed, so Moshi must be able
     * to supply one at that moment.
     */
    private val goldAdapter: JsonAdapter<Gold> = moshi.adapter(
        Gold::class.java,
        emptySet(),
        "points"
    )

    override fun fromJson(
        reader: JsonReader
    ): GetGoldByUserIdRes? {
        reader.beginObject()
        var points: Gold? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    points = goldAdapter.fromJson(reader)
                    // A JSON null and a null returned by the Gold adapter both end here as an
                    // unexpected-null error.
                    if (points == null) {
                        throw Util.unexpectedNull("points", "points", reader)
                    }
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetGoldByUserIdRes(
            points = points ?: throw Util.missingProperty("points", "points", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetGoldByUserIdRes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("points")
        goldAdapter.toJson(writer, value.points)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"GetGoldByUserIdRes"})"
}

/*
 * Maps GetGoldByUserIdRes to a JSON object with one field, points, whose contents are handled
 * entirely by the Gold adapter that Moshi supplies. fromJson collects points while walking the
 * object and ignores other names. It constructs the result once the object is closed, so the
 * constructor runs only after the whole object is consumed.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Gold
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetGoldByUserIdResJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetGoldByUserIdRes>() {
    private val options = JsonReader.Options.of("points")
    private val goldAdapter = moshi.adapter<Gold>(Gold::class.java, emptySet(), "points")

    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(").append("GetGoldByUserIdRes").append(')') }

    override fun fromJson(reader: JsonReader): GetGoldByUserIdRes {
        var points: Gold? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Parsing errors from the Gold adapter propagate unchanged; only a null result is
                // turned into an error here.
                0 -> points = goldAdapter.fromJson(reader) ?: throw unexpectedNull("points", "points", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws if points never appeared; for example, input {} fails here.
        return GetGoldByUserIdRes(
            points = points ?: throw missingProperty("points", "points", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GetGoldByUserIdRes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("points")
        goldAdapter.toJson(writer, value.points)
        writer.endObject()
    }
}

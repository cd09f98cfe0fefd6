/*
 * Converts StoreFrontTotalMeta to and from a JSON object whose only known key is "total", which
 * maps onto the totalStr property. fromJson collects the value while walking the object's keys and
 * builds the instance only after endObject, so a missing key and an explicit null fail at
 * different points. toJson writes the same key back.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreFrontTotalMetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreFrontTotalMeta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "totalStr"
    )
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("StoreFrontTotalMeta").append(')')
    }
    override fun fromJson(reader: JsonReader): StoreFrontTotalMeta {
        var totalStr0: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "total" throws here at once, naming both the property
                // and the key; a repeated key simply overwrites the earlier value.
                0 -> totalStr0 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalStr",
                            "total", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed: an object without "total", such as {},
        // throws missingProperty here.
        return StoreFrontTotalMeta(
            totalStr = totalStr0 ?: throw Util.missingProperty("totalStr", "total",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreFrontTotalMeta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        stringAdapter.toJson(writer, value.totalStr)
        writer.endObject()
    }
}

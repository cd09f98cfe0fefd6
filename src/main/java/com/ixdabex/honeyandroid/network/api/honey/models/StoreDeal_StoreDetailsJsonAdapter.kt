/*
 * Reads and writes StoreDeal.StoreDetails as a JSON object holding one required string, name.
 * Other keys are skipped on read. A value without a name fails instead of being given a default.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreDeal_StoreDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<StoreDeal.StoreDetails>() {
    private val options = JsonReader.Options.of("name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    override fun fromJson(reader: JsonReader): StoreDeal.StoreDetails {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once: {"name": null} throws unexpectedNull while the
                // value is read.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key is caught only after the whole object is consumed: {} throws
        // missingProperty here, with the reader positioned at the object's end.
        return StoreDeal.StoreDetails(
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreDeal.StoreDetails?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StoreDeal.StoreDetails)"
    }
}

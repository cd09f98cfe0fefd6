/*
 * Reads and writes StoreFrontTotalReq JSON with Moshi. fromJson scans the object, keeps the value
 * of the storeId key and skips every other key along with its value. It builds the request after
 * endObject. A null storeId throws unexpectedNull, and a missing one throws missingProperty. If
 * storeId appears twice, the last value wins. toJson rejects a null value instead of writing a
 * JSON null.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreFrontTotalReqJsonAdapter(moshi: Moshi) : JsonAdapter<StoreFrontTotalReq>() {

    override fun toString(): String =
        "GeneratedJsonAdapter(StoreFrontTotalReq)"

    private val options: JsonReader.Options = JsonReader.Options.of(
        "storeId"
    )

    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")
    

    override fun fromJson(reader: JsonReader): StoreFrontTotalReq {
        var storeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
                "storeId", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Both the name and its value must be skipped so the reader ends up at the next key.
              reader.skipValue()
            }
            }
        }
        reader.endObject()
        return StoreFrontTotalReq(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreFrontTotalReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }
}

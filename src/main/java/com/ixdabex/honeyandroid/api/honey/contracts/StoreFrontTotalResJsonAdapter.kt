/*
 * Maps StoreFrontTotalRes to and from JSON. Unlike the other adapters here, nothing is required: a
 * missing meta and a null meta both leave meta null, and unknown keys are skipped. Parsing of the
 * nested meta object is left to the adapter Moshi supplies for StoreFrontTotalMeta.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StoreFrontTotalResJsonAdapter(moshi: Moshi) : JsonAdapter<StoreFrontTotalRes>() {

    override fun toString(): String =
        "GeneratedJsonAdapter(StoreFrontTotalRes)"

    private val options: JsonReader.Options = JsonReader.Options.of(
        "meta"
    )

    
    private val nullableStoreFrontTotalMetaAdapter: JsonAdapter<StoreFrontTotalMeta?> =
        moshi.adapter(StoreFrontTotalMeta::class.java, emptySet(), "meta")
    

    override fun fromJson(reader: JsonReader): StoreFrontTotalRes {
        var meta: StoreFrontTotalMeta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // There is no null check here, because the nullable adapter type lets a JSON null pass
            // through as a null meta.
            0 -> meta = nullableStoreFrontTotalMetaAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
            }
        }
        reader.endObject()
        return StoreFrontTotalRes(
            meta = meta
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreFrontTotalRes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        // A null meta is passed to the nested adapter as it is, so how it is written depends on
        // the adapter Moshi returned.
        nullableStoreFrontTotalMetaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }
}

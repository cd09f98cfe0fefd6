/*
 * Converts GetStoreCategoryCollectionsByIdReq to and from a JSON object holding a single string
 * field, storeId. Reading matches the object's names against a prebuilt option table, keeps the
 * last storeId value seen and skips every other name. Writing emits that one field through the
 * same string adapter that reading uses.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetStoreCategoryCollectionsByIdReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetStoreCategoryCollectionsByIdReq>() {
    /**
     * Prebuilt name table: selectName returns 0 for storeId and -1 for any other name.
     */
    private val options = JsonReader.Options.of("storeId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "storeId")

    override fun fromJson(reader: JsonReader): GetStoreCategoryCollectionsByIdReq {
        reader.beginObject()
        var storeId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, whereas an absent key fails only after
                // the loop.
                0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "storeId",
                    "storeId",
                    reader
                )

                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetStoreCategoryCollectionsByIdReq(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)

        )
    }

    override fun toJson(writer: JsonWriter, value: GetStoreCategoryCollectionsByIdReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetStoreCategoryCollectionsByIdReq)"
    }
}

/*
 * Turns GetStorefrontDealCollectionsReq into {"storeId": ...} and back. Parsing loops over the
 * object's names, reads storeId as a non-null string, discards anything it does not recognize, and
 * fails when storeId is absent or null. Writing opens the object, emits storeId and closes it.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetStorefrontDealCollectionsReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetStorefrontDealCollectionsReq>() {
    private val options = JsonReader.Options.of("storeId")

    /**
     * Resolved once per adapter instance and reused for every read and write.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "storeId")

    override fun fromJson(reader: JsonReader): GetStorefrontDealCollectionsReq {
        reader.beginObject()
        var storeId: String? = null
        while (reader.hasNext()) {
            // Matches the next name against the options table, returning its index or -1.
            when (reader.selectName(options)) {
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
        return GetStorefrontDealCollectionsReq(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)

        )
    }

    override fun toJson(writer: JsonWriter, value: GetStorefrontDealCollectionsReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always has exactly one field, no matter how many keys the input had.
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetStorefrontDealCollectionsReq)"
    }
}

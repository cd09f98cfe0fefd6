/*
 * Maps GetStoreFrontRecommendationsReq to a JSON object with two required string fields, userId
 * and storeId. Both fields go through one shared string adapter, since they have the same type.
 * Reading accepts the keys in any order and ignores unknown ones, while writing always emits
 * userId first, then storeId.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetStoreFrontRecommendationsReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetStoreFrontRecommendationsReq>() {
    /**
     * Option indexes follow this order: 0 is userId, 1 is storeId and -1 is anything else.
     */
    private val options = JsonReader.Options.of("userId", "storeId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): GetStoreFrontRecommendationsReq {
        reader.beginObject()
        var userId: String? = null
        var storeId: String? = null
        while (reader.hasNext()) {
            // For {"storeId":"s1","extra":1,"userId":"u1"}, selectName yields 1, then -1, then 0,
            // and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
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
        // Missing keys are checked in argument order, so when both are absent the error names
        // userId.
        return GetStoreFrontRecommendationsReq(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetStoreFrontRecommendationsReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetStoreFrontRecommendationsReq)"
    }
}

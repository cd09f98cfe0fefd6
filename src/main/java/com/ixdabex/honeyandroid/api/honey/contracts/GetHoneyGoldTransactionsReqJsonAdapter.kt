/*
 * Moves GetHoneyGoldTransactionsReq between Kotlin and a JSON object keyed by userId. A null
 * userId value and an absent userId key raise different errors. The first is raised inside the
 * loop and the second after endObject. toJson refuses a null request outright.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetHoneyGoldTransactionsReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetHoneyGoldTransactionsReq>() {

    /**
     * Options pre-encodes the key so that selectName can match it without building a String for
     * each name it reads.
     */
    private val options = JsonReader.Options.of("userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId"
    )

    override fun fromJson(
        reader: JsonReader
    ): GetHoneyGoldTransactionsReq? {
        reader.beginObject()
        var userId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetHoneyGoldTransactionsReq(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    /**
     * A null value throws here; wrapping this adapter with nullSafe() is the way to write a JSON
     * null instead.
     */
    override fun toJson(writer: JsonWriter, value: GetHoneyGoldTransactionsReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"GetHoneyGoldTransactionsReq"})"
}

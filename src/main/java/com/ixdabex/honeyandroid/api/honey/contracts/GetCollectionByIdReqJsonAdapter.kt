/*
 * Reads and writes GetCollectionByIdReq as JSON, where collectionId is required and userId may be
 * null or absent. Two String adapters are kept so that only collectionId is checked for null; both
 * come from the same Moshi type lookup. Parsing fills local variables in any key order, skips
 * unknown keys, and builds the object only after endObject.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCollectionByIdReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetCollectionByIdReq>() {

    private val options = JsonReader.Options.of("collectionId", "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "collectionId"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId"
    )

    override fun fromJson(
        reader: JsonReader
    ): GetCollectionByIdReq? {
        reader.beginObject()
        var collectionId: String? = null
        var userId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    collectionId = stringAdapter.fromJson(reader)
                    if (collectionId == null) {
                        throw Util.unexpectedNull("collectionId", "collectionId", reader)
                    }
                }
                1 -> {
                    // There is no null check here, so {"collectionId":"c1","userId":null} and
                    // {"collectionId":"c1"} both give a null userId.
                    userId = nullableStringAdapter.fromJson(reader)
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only collectionId can be missing; for example, {"userId":"u1"} fails here with a
        // missing-property error that names collectionId.
        return GetCollectionByIdReq(
            collectionId = collectionId ?: throw Util.missingProperty(
                "collectionId",
                "collectionId",
                reader
            ),
            userId = userId
        )
    }

    override fun toJson(writer: JsonWriter, value: GetCollectionByIdReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collectionId")
        stringAdapter.toJson(writer, value.collectionId)
        // userId is always written, and a null is passed through to the nullable adapter rather
        // than the key being skipped.
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"GetCollectionByIdReq"})"
}

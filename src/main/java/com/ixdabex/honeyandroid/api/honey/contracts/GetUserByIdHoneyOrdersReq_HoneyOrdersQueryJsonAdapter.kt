package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts HoneyOrdersQuery to and from JSON with the keys "limit" and "offset". limit is required
 * and non-null, while offset may be absent or null. Both values go through Int adapters from the
 * supplied Moshi: a primitive one for limit and a boxed one for offset, so null can pass through.
 */
class GetUserByIdHoneyOrdersReq_HoneyOrdersQueryJsonAdapter(moshi: Moshi) : JsonAdapter<GetUserByIdHoneyOrdersReq.HoneyOrdersQuery>() {

    private val options: JsonReader.Options = JsonReader.Options.of("limit", "offset")
    /**
     * javaPrimitiveType selects the adapter for the primitive int, while javaObjectType on the
     * next line selects the boxed Integer one.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType ?: Int::class.java, emptySet(), "limit")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "offset")

    override fun fromJson(reader: JsonReader): GetUserByIdHoneyOrdersReq.HoneyOrdersQuery {
        var limit: Int? = null
        var offset: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for limit fails immediately with a message naming "limit".
                0 -> limit = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("limit", "limit", reader)

                // An explicit null and an absent key both leave offset null, so the two cases
                // cannot be told apart afterwards.
                1 -> offset = nullableIntAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only limit is checked; offset is passed on exactly as read.
        return GetUserByIdHoneyOrdersReq.HoneyOrdersQuery(
            limit = requireNotNull(limit) { throw Util.missingProperty("limit", "limit", reader) },
            offset = offset
        )
    }

    override fun toJson(writer: JsonWriter, value: GetUserByIdHoneyOrdersReq.HoneyOrdersQuery?) {
        val query = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("limit")
        intAdapter.toJson(writer, query.limit)

        // For a null offset the writer gets a null value, which Moshi's JsonWriter either writes
        // as "offset": null or drops along with the name, depending on its serializeNulls setting.
        writer.name("offset")
        nullableIntAdapter.toJson(writer, query.offset)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetUserByIdHoneyOrdersReq.HoneyOrdersQuery)"
}

/*
 * Converts GetUserByIdHoneyOrdersReq to and from a JSON object with the keys "userId" and "query",
 * handing each value to an adapter taken from the supplied Moshi instance. fromJson reads the keys
 * in any order into local variables and skips unknown ones. It builds the request only after the
 * whole object is consumed, so both keys must be present and non-null. toJson writes the two keys
 * in a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetUserByIdHoneyOrdersReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetUserByIdHoneyOrdersReq>() {

    /**
     * selectName returns a key's position in this list, so 0 is "userId" and 1 is "query";
     * reordering these names means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "query")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")
    private val honeyOrdersQueryAdapter: JsonAdapter<GetUserByIdHoneyOrdersReq.HoneyOrdersQuery> =
        moshi.adapter(
            GetUserByIdHoneyOrdersReq.HoneyOrdersQuery::class.java,
            emptySet(),
            "query"
        )

    override fun fromJson(reader: JsonReader): GetUserByIdHoneyOrdersReq {
        var userId: String? = null
        var query: GetUserByIdHoneyOrdersReq.HoneyOrdersQuery? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit JSON null fails
                // here, while a missing key fails only at construction.
                0 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)

                1 -> query = honeyOrdersQueryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("query", "query", reader)

                else -> {
                    // For a name not in options, selectName returns -1 without consuming it, so
                    // the name and then its value must both be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The lambda throws before requireNotNull can, so a missing key is reported with the
        // Util.missingProperty exception naming the property.
        return GetUserByIdHoneyOrdersReq(
            userId = requireNotNull(userId) { throw Util.missingProperty("userId", "userId", reader) },
            query = requireNotNull(query) { throw Util.missingProperty("query", "query", reader) }
        )
    }

    override fun toJson(writer: JsonWriter, value: GetUserByIdHoneyOrdersReq?) {
        // A null request is rejected outright rather than written as JSON null.
        val req = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, req.userId)

        writer.name("query")
        honeyOrdersQueryAdapter.toJson(writer, req.query)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetUserByIdHoneyOrdersReq)"
}

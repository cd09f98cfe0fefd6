/*
 * Converts GetStoreByIdSupportInfoReq to and from a JSON object with the single required name
 * storeId. Reading skips unknown names. It throws on an explicit null when the value is read, and
 * on a missing storeId after the object closes. Otherwise it calls the constructor directly.
 * Writing emits storeId alone.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** [JsonAdapter] for [GetStoreByIdSupportInfoReq]. */
public class GetStoreByIdSupportInfoReqJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetStoreByIdSupportInfoReq>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "storeId",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "storeId",
        )

    /**
     * Example: {"storeId":"s","x":1} yields storeId "s" with x skipped, while {} throws
     * missingProperty.
     */
    override fun fromJson(reader: JsonReader): GetStoreByIdSupportInfoReq {
        reader.beginObject()
        var storeId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // If storeId appears more than once, the last value wins.
                0 ->
                    storeId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "storeId",
                                "storeId",
                                reader,
                            )
            }
        }
        reader.endObject()
        return GetStoreByIdSupportInfoReq(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetStoreByIdSupportInfoReq?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetStoreByIdSupportInfoReq)"
}

/*
 * Reads and writes GetStoreCouponsPublicReq as a JSON object whose only field is the string
 * storeId. The string adapter is looked up once when this adapter is built and is shared by
 * fromJson and toJson.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetStoreCouponsPublicReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetStoreCouponsPublicReq>() {
    private val options = JsonReader.Options.of("storeId")

    /**
     * The third argument names the field that Moshi reports if this lookup fails.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "storeId")

    override fun fromJson(reader: JsonReader): GetStoreCouponsPublicReq {
        reader.beginObject()
        var storeId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "storeId",
                    "storeId",
                    reader
                )

                -1 -> {

                    // When selectName returns -1 the unknown name is still unread, so both the
                    // name and its value must be skipped to stay aligned on the next key. For
                    // example, in {"x":[1],"storeId":"s"} it skips x and its whole array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetStoreCouponsPublicReq(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)

        )
    }

    override fun toJson(writer: JsonWriter, value: GetStoreCouponsPublicReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetStoreCouponsPublicReq)"
    }
}

/*
 * Converts DeleteWalletAddressReq to and from a JSON object with two required string keys.
 * fromJson skips unknown names, rejects an explicit null for either key when it is read, and
 * rejects a missing key when building the object. toJson writes userId and then addressId.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteWalletAddressReqJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteWalletAddressReq>() {

    private val options = JsonReader.Options.of(
        "userId",
        "addressId",
    )

    /**
     * One String adapter serves both keys, since both are required strings.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): DeleteWalletAddressReq {
        var userId: String? = null
        var addressId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their values, so extra keys in
            // the input are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> addressId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("addressId", "addressId", reader)
            }
        }
        reader.endObject()

        // With the input {"userId":"u"}, addressId stays null, so missingProperty is thrown for
        // addressId.
        return DeleteWalletAddressReq(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            addressId = addressId ?: throw Util.missingProperty("addressId", "addressId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DeleteWalletAddressReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("addressId")
        stringAdapter.toJson(writer, value.addressId)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(DeleteWalletAddressReq)"
}

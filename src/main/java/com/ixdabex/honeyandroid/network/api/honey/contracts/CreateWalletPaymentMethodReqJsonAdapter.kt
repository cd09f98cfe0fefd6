/*
 * Converts CreateWalletPaymentMethodReq to and from a JSON object through Moshi. fromJson collects
 * keys in any order into locals and skips unknown names. It then calls the primary constructor
 * directly, since no parameter needs a defaults mask. userId, nonce and deviceData must be present
 * and non-null, while phoneNumber and isDefault become null when they are absent or null. toJson
 * writes the five keys in a fixed order.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateWalletPaymentMethodReqJsonAdapter(moshi: Moshi) : JsonAdapter<CreateWalletPaymentMethodReq>() {

    /**
     * The indices of these names are the values the when branches in fromJson match on.
     */
    private val options = JsonReader.Options.of(
        "userId",
        "nonce",
        "phoneNumber",
        "isDefault",
        "deviceData",
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "userId")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "phoneNumber")
    private val nullableBooleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isDefault")

    override fun fromJson(reader: JsonReader): CreateWalletPaymentMethodReq {
        var userId: String? = null
        var nonce: String? = null
        var phoneNumber: String? = null
        var isDefault: Boolean? = null
        var deviceData: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks an unknown name, which selectName leaves unconsumed, so both the name and
            // its value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required key fails here, naming the key and the reader path; a
                // missing key is caught at construction.
                0 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> nonce = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nonce", "nonce", reader)
                2 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                // isDefault ends up null both when the key is missing and when its value is null;
                // the two cases are not told apart.
                3 -> isDefault = nullableBooleanAdapter.fromJson(reader)
                4 -> deviceData = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceData", "deviceData", reader)
            }
        }
        reader.endObject()

        // Any required key never seen leaves its local null, so missingProperty is thrown before
        // the object is created.
        return CreateWalletPaymentMethodReq(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader),
            phoneNumber = phoneNumber,
            isDefault = isDefault,
            deviceData = deviceData ?: throw Util.missingProperty("deviceData", "deviceData", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateWalletPaymentMethodReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("nonce")
        stringAdapter.toJson(writer, value.nonce)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("isDefault")
        nullableBooleanAdapter.toJson(writer, value.isDefault)
        writer.name("deviceData")
        stringAdapter.toJson(writer, value.deviceData)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(CreateWalletPaymentMethodReq)"
}

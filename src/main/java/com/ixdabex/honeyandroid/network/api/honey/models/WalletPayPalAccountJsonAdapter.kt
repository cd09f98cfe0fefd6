/*
 * Converts WalletPayPalAccount objects to and from JSON using Moshi. fromJson reads the object one
 * key at a time and matches each name to an index in options. It hands each value to the adapter
 * for that type and skips keys it does not know. The required id, token and default fields fail
 * straight away on an explicit JSON null, and fail after endObject if the key never appeared.
 * toJson writes all five keys in a fixed order.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalletPayPalAccountJsonAdapter(moshi: Moshi) : JsonAdapter<WalletPayPalAccount>() {
    /**
     * The position of each name sets the index that selectName returns, so reordering these names
     * means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "token", "default", "email", "payerId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Boolean::class.javaPrimitiveType is non-null for Boolean, so the !! cannot throw here.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "default")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String {
        return "GeneratedJsonAdapter(WalletPayPalAccount)"
    }

    override fun fromJson(reader: JsonReader): WalletPayPalAccount {
        reader.beginObject()
        var id: String? = null
        var token: String? = null
        // These locals stay null until their key is read, which lets the checks after endObject
        // tell an absent key from a present one.
        var default: Boolean? = null
        var email: String? = null
        var payerId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // This error covers a key that is present with a null value, such as
                    // {"id":null}, and is separate from the missing-key error further down.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }
                2 -> {
                    default = booleanAdapter.fromJson(reader)
                    if (default == null) {
                        throw Util.unexpectedNull("default", "default", reader)
                    }
                }
                3 -> {
                    // The optional fields have no check, so both a null and an absent key leave
                    // them null.
                    email = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    payerId = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        // Checks run only after the whole object is consumed; if a key repeats, its last value
        // wins because each read overwrites the local.
        reader.endObject()
        // For example, {"token":"t","default":true} reaches this point with id still null and
        // throws missingProperty for id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (token == null) {
            throw Util.missingProperty("token", "token", reader)
        }
        if (default == null) {
            throw Util.missingProperty("default", "default", reader)
        }
        return WalletPayPalAccount(
            id = id,
            token = token,
            default = default,
            email = email,
            payerId = payerId
        )
    }

    override fun toJson(writer: JsonWriter, value: WalletPayPalAccount?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order, whatever order they had in the input, and null
        // optional values are handed to the nullable adapter.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("default")
        booleanAdapter.toJson(writer, value.default)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("payerId")
        nullableStringAdapter.toJson(writer, value.payerId)
        writer.endObject()
    }
}

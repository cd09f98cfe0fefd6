/*
 * Converts WalletClientToken to and from a JSON object whose one required key is clientToken.
 * fromJson looks names up in the options table and skips unknown keys. It throws instead of
 * building an object when the key is absent or its value is null. toJson writes that single key
 * back.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalletClientTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletClientToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of("clientToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "clientToken")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("WalletClientToken").append(')')
    }

    override fun fromJson(reader: JsonReader): WalletClientToken {
        var clientToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once, with the property name and reader path
                // in the error, while an absent key is caught only after the loop.
                0 -> clientToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientToken", "clientToken", reader)
            }
        }
        reader.endObject()
        // Throws only when no clientToken key was read; if the key repeats, the last value is
        // used.
        return WalletClientToken(
            clientToken = clientToken ?: throw Util.missingProperty("clientToken", "clientToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WalletClientToken?) {
        // A null value is refused here; callers wanting JSON null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientToken")
        stringAdapter.toJson(writer, value.clientToken)
        writer.endObject()
    }
}

/*
 * Converts CheckoutInfo to and from a one-key JSON object. Since orderId is nullable and has no
 * default value, fromJson needs no presence mask and calls the constructor directly.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckoutInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "orderId")

    override fun fromJson(reader: JsonReader): CheckoutInfo {
        var orderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A missing key and a JSON null both leave orderId null; a repeated key keeps
                    // the last value.
                    orderId = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Unknown keys were skipped above, so an empty object {} still yields CheckoutInfo(null).
        return CheckoutInfo(orderId)
    }

    override fun toJson(writer: JsonWriter, value: CheckoutInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        // orderId is handed to the nullable adapter even when it is null.
        nullableStringAdapter.toJson(writer, value.orderId)
        writer.endObject()
    }

    override fun toString(): String {
        val builder = StringBuilder(34)
        builder.append("GeneratedJsonAdapter(").append("CheckoutInfo").append(')')
        return builder.toString()
    }
}

/*
 * Serializes GetPayPalMessagingReq as an object holding only an input field and parses the same
 * shape back. The PayPalMessagingInput adapter is resolved from Moshi once per adapter instance
 * and reused for every call in both directions. Parsing tolerates extra names and any field order.
 * The input field must be present and non-null, otherwise missingProperty or unexpectedNull raises
 * an error built from the reader.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetPayPalMessagingReqJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetPayPalMessagingReq>() {
    private val options = JsonReader.Options.of("input")
    private val payPalMessagingInputAdapter = moshi.adapter<PayPalMessagingInput>(PayPalMessagingInput::class.java, emptySet(), "input")

    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(").append("GetPayPalMessagingReq").append(')') }

    override fun fromJson(reader: JsonReader): GetPayPalMessagingReq {
        var input: PayPalMessagingInput? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> input = payPalMessagingInputAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "input",
                    "input",
                    reader,
                )
                -1 -> {
                    // Name and value are both skipped so the reader lands on the next name, which
                    // keeps hasNext accurate.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPayPalMessagingReq(
            input = input ?: throw missingProperty("input", "input", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPayPalMessagingReq?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output is always {"input": ...} with no other keys.
        writer.beginObject()
        writer.name("input")
        payPalMessagingInputAdapter.toJson(writer, value.input)
        writer.endObject()
    }
}

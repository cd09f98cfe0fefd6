/*
 * Reads and writes JSMessageOffers as a JSON object with keys type and data, both required and
 * non-null. fromJson matches each key by its position in options and hands the value to the Moshi
 * adapter for that field's type. The object is built only after the closing brace, once both
 * fields have been seen.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.offers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JSMessageOffersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JSMessageOffers>() {
    /**
     * selectName returns an index into this order: 0 is type, 1 is data, and -1 is any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
        "data")

    private val jSMessageOffersTypeAdapter: JsonAdapter<JSMessageOffersType> =
        moshi.adapter(JSMessageOffersType::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "data")

    override fun fromJson(reader: JsonReader): JSMessageOffers? {
        reader.beginObject()

        var type: JSMessageOffersType? = null
        var data_: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = jSMessageOffersTypeAdapter.fromJson(reader)
                    // An explicit JSON null fails at once, while an absent key fails only after
                    // endObject. A repeated key keeps its last value.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    data_ = stringAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return JSMessageOffers(type, data_)
    }

    override fun toJson(writer: JsonWriter, value_: JSMessageOffers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        jSMessageOffersTypeAdapter.toJson(writer, value_.type)
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length: 21 for GeneratedJsonAdapter(, 15 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("JSMessageOffers")
        append(')')
    }
}

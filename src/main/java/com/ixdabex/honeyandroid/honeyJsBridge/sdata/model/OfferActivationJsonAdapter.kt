/*
 * Maps OfferActivation to and from a one-key JSON object, delegating the string value to Moshi's
 * String adapter. fromJson skips unknown keys and requires offer_id to be present and non-null.
 * toJson writes the key unconditionally and rejects a null object.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OfferActivationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OfferActivation>() {

    private val options: JsonReader.Options = JsonReader.Options.of("offer_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java,
        emptySet(), "offerId")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("OfferActivation").append(')')
    }

    override fun fromJson(reader: JsonReader): OfferActivation {
        // Stays null until offer_id is read; if the loop ends with it still null, construction
        // throws missingProperty, for example for {} or {"other":1}.
        var offerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit "offer_id": null fails here with unexpectedNull instead of reaching
                // missingProperty.
                0 -> offerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId", "offer_id",
                    reader)
            }
        }
        reader.endObject()
        return OfferActivation(
            offerId = offerId ?: throw Util.missingProperty("offerId", "offer_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfferActivation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("offer_id")
        stringAdapter.toJson(writer, value_.offerId)
        writer.endObject()
    }
}

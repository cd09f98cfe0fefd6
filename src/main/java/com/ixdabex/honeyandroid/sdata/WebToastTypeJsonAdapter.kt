/*
 * Reads and writes WebToastType as a JSON object with the keys variant and variant_body. The
 * variant value goes through whatever adapter Moshi supplies for its type. Both fields are
 * required: an explicit null fails during reading, and an absent key fails after the object
 * closes.
 */
package com.ixdabex.honeyandroid.sdata

import analytics.CheckoutVariant as WebToastVariant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebToastTypeJsonAdapter(moshi: Moshi) : JsonAdapter<WebToastType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("variant", "variant_body")
    private val webToastVariantAdapter: JsonAdapter<WebToastVariant> = moshi.adapter(WebToastVariant::class.java, emptySet(), "variant")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "variantBody")
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): WebToastType {
        reader.beginObject()
        var __variant: WebToastVariant? = null
        var __variantBody: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> __variant = webToastVariantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variant", "variant", reader)
                // The error names both the Kotlin property variantBody and the JSON key
                // variant_body.
                1 -> __variantBody = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantBody", "variant_body", reader)
                -1 -> {
                    // Unrecognized keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebToastType(
            variant = __variant ?: throw Util.missingProperty("variant", "variant", reader),
            variantBody = __variantBody ?: throw Util.missingProperty("variantBody", "variant_body", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WebToastType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, in the same order as the constructor parameters.
        writer.beginObject()
        writer.name("variant")
        webToastVariantAdapter.toJson(writer, value.variant)
        writer.name("variant_body")
        stringAdapter.toJson(writer, value.variantBody)
        writer.endObject()
    }

    /**
     * 34 is the exact length of the text built here.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("WebToastType").append(')')
    }
}

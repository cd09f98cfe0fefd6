/*
 * Converts ProductDetailVariantSelect.VariantInfo to and from a JSON object with three required
 * keys through Moshi. fromJson reads each known key through a string or string-list child adapter,
 * skips unknown keys, and builds the VariantInfo only once all three have been seen. toJson writes
 * the same three keys back in order. Because no field is optional, no bitmask or constructor cache
 * is needed.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.events.ProductDetailVariantSelect.VariantInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
    "NAME_SHADOWING", "UNCHECKED_CAST", "DeprecatedCallableAddReplaceWith",
)
class ProductDetailVariantSelect_VariantInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<VariantInfo>() {
    /**
     * Indices here match the when branches in fromJson: 0 is option_selected, 1 is options and 2
     * is variant_type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "option_selected",
        "options",
        "variant_type"
    )

    /**
     * Used for both option_selected and variant_type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "option_selected"
    )

    /**
     * Adapter for List<String>, built with Types.newParameterizedType because the element type is
     * erased at runtime.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "options"
    )

    override fun fromJson(reader: JsonReader): VariantInfo {
        var option_selected: String? = null
        var options: List<String>? = null
        var variant_type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once, while a repeated key simply overwrites the
                // earlier value.
                0 -> option_selected = this.stringAdapter
                    .fromJson(reader)
                    ?: throw Util
                        .unexpectedNull(
                            "option_selected",
                            "option_selected",
                            reader
                        )

                1 -> options = this.listOfStringAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull(
                            "options",
                            "options",
                            reader
                        )

                2 -> variant_type = this.stringAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull("variant_type", "variant_type", reader)

            }
        }
        reader.endObject()
        // A key missing from the object throws here, after endObject; when several are missing,
        // the first in argument order is reported.
        return VariantInfo(option_selected = option_selected ?: throw Util
            .missingProperty("option_selected", "option_selected", reader),
            options = options ?: throw Util
                .missingProperty("options", "options", reader),
            variant_type = variant_type ?: throw Util
                .missingProperty("variant_type", "variant_type", reader))
    }

    /**
     * A null input is rejected rather than written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: VariantInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("option_selected")
        this.stringAdapter.toJson(writer, value_.option_selected)
        writer.name("options")
        this.listOfStringAdapter.toJson(writer, value_.options)
        writer.name("variant_type")
        this.stringAdapter.toJson(writer, value_.variant_type)
        writer.endObject()
    }

    public override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter").append("(ProductDetailVariantSelect.VariantInfo)")
    }
}

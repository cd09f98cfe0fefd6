/*
 * Reads and writes `ProductOffer` as a JSON object through Moshi, with one delegate adapter per
 * property type, so `startDate` and `endDate` share the nullable `Long` adapter. `fromJson` stores
 * values for keys matched by their index in `options` and skips unknown ones. It then calls the
 * plain constructor, since it applies no default-value handling for any property. `offerId` and
 * `offerValue` are required and non-null, and `toJson` writes all five keys in that same order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductOfferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductOffer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("offerId", "campaignId",
            "offerValue", "startDate", "endDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "offerId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "campaignId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offerValue")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "startDate")

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(ProductOffer)") }

    /**
     * An explicit JSON null for `offerId` or `offerValue` fails at once with `unexpectedNull`; an
     * absent key fails after the loop with `missingProperty`. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ProductOffer {
        var offerIdValue: String? = null
        var campaignIdValue: String? = null
        var offerValueValue: Int? = null
        var startDateValue: Long? = null
        var endDateValue: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    offerIdValue = stringAdapter.fromJson(reader)
                    if (offerIdValue == null) {
                        throw Util.unexpectedNull("offerId", "offerId", reader)
                    }

                }
                // `campaignId`, `startDate` and `endDate` have no presence check, so an absent key
                // and a JSON null both leave the value null.
                1 -> campaignIdValue = nullableStringAdapter.fromJson(reader)
                2 -> {
                    offerValueValue = intAdapter.fromJson(reader)
                    if (offerValueValue == null) {
                        throw Util.unexpectedNull("offerValue", "offerValue", reader)
                    }

                }
                3 -> startDateValue = nullableLongAdapter.fromJson(reader)
                4 -> endDateValue = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Checked in order, so when both required keys are absent the error names `offerId`.
        if (offerIdValue == null) {
            throw Util.missingProperty("offerId", "offerId", reader)
        } else if (offerValueValue == null) {
            throw Util.missingProperty("offerValue", "offerValue", reader)
        } else {
            return ProductOffer(
                offerIdValue,
                campaignIdValue,
                offerValueValue,
                startDateValue,
                endDateValue
            )
        }
    }

    /**
     * Rejects a null offer instead of writing JSON null; a `nullSafe()` wrapper is needed for
     * nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: ProductOffer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("offerId")
        stringAdapter.toJson(writer, value_.offerId)
        writer.name("campaignId")
        nullableStringAdapter.toJson(writer, value_.campaignId)
        writer.name("offerValue")
        intAdapter.toJson(writer, value_.offerValue)
        writer.name("startDate")
        nullableLongAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableLongAdapter.toJson(writer, value_.endDate)
        writer.endObject()
    }
}

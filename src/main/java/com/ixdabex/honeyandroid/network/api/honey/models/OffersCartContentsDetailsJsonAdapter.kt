/*
 * Converts the cart's price-details JSON object to and from OffersCartContentsDetails with Moshi.
 * Reading walks the object key by key, sends each known key to a shared Float or String adapter
 * and skips the rest. Writing emits all seven keys in a fixed order. The three price fields are
 * numbers, while shipping, tax, sub_total and total are carried as strings.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OffersCartContentsDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OffersCartContentsDetails>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("init_price", "start_price",
        "final_price", "shipping", "tax", "sub_total", "total")

    /**
     * One instance serves all three Float price fields; javaObjectType asks for boxed Float so a
     * JSON null can come back as null.
     */
    private val nullableFloatAdapter = moshi.adapter<Float>(Float::class.javaObjectType, emptySet(), "initPrice")

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "shipping")

    override fun toString(): String = "GeneratedJsonAdapter(OffersCartContentsDetails)"

    override fun fromJson(reader: JsonReader): OffersCartContentsDetails {
        var initPrice: Float? = null
        var startPrice: Float? = null
        var finalPrice: Float? = null
        var shipping: String? = null
        var tax: String? = null
        var subTotal: String? = null
        var total: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"init_price": 12.5, "tax": "1.20", "coupon": "x"} gives initPrice 12.5 and
            // tax "1.20", skips coupon, and leaves the other five fields null, since nothing
            // checks for missing keys.
            when (reader.selectName(options)) {
                0 -> initPrice = nullableFloatAdapter.fromJson(reader)
                1 -> startPrice = nullableFloatAdapter.fromJson(reader)
                2 -> finalPrice = nullableFloatAdapter.fromJson(reader)
                3 -> shipping = nullableStringAdapter.fromJson(reader)
                4 -> tax = nullableStringAdapter.fromJson(reader)
                5 -> subTotal = nullableStringAdapter.fromJson(reader)
                6 -> total = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: selectName does not consume an unmatched name, and
                    // the value after it must be dropped too.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OffersCartContentsDetails(
            initPrice,
            startPrice,
            finalPrice,
            shipping,
            tax,
            subTotal,
            total
        )
    }

    override fun toJson(writer: JsonWriter, value: OffersCartContentsDetails?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("init_price")
            nullableFloatAdapter.toJson(this, value.initPrice)
            name("start_price")
            nullableFloatAdapter.toJson(this, value.startPrice)
            name("final_price")
            nullableFloatAdapter.toJson(this, value.finalPrice)
            name("shipping")
            nullableStringAdapter.toJson(this, value.shipping)
            name("tax")
            nullableStringAdapter.toJson(this, value.tax)
            name("sub_total")
            nullableStringAdapter.toJson(this, value.subTotal)
            name("total")
            nullableStringAdapter.toJson(this, value.total)
            endObject()
        }
    }
}

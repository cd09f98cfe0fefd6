/*
 * Converts the SimilarProduct entries of the landing event to and from JSON. Every field is
 * nullable with no defaults, so reading simply collects whichever known keys appear and calls the
 * constructor directly, with no mask or reflection. Writing emits all four keys in a fixed order.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductDetailScreenLanding_SimilarProductJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailScreenLanding.SimilarProduct>() {
    /**
     * The order here sets the indexes 0 to 3 handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "price_current", "price_list")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The one boxed Int adapter reads both price_current and price_list, so JSON null gives a null
     * price.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "price_current")

    override fun fromJson(reader: JsonReader): ProductDetailScreenLanding.SimilarProduct {
        reader.beginObject()
        var id: String? = null
        var position: String? = null
        var priceCurrent: Int? = null
        var priceList: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped. Known keys may arrive in any order, and a repeated
                    // key keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> position = nullableStringAdapter.fromJson(reader)
                2 -> priceCurrent = nullableIntAdapter.fromJson(reader)
                3 -> priceList = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absent keys stay null, so an empty object {} yields an entry with all four fields null.
        return ProductDetailScreenLanding.SimilarProduct(
            id = id,
            position = position,
            price_current = priceCurrent,
            price_list = priceList,
        )
    }

    /**
     * Null entries are refused here. A list containing null would fail on write unless the list
     * adapter handles it.
     */
    override fun toJson(writer: JsonWriter, value_: ProductDetailScreenLanding.SimilarProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("position")
        nullableStringAdapter.toJson(writer, value_.position)
        writer.name("price_current")
        nullableIntAdapter.toJson(writer, value_.price_current)
        writer.name("price_list")
        nullableIntAdapter.toJson(writer, value_.price_list)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 63 equals the length of the fixed text.
        return buildString(63) { append("GeneratedJsonAdapter(ProductDetailScreenLanding.SimilarProduct)") }
    }
}

/*
 * Converts DropListProduct to and from a JSON object with eight snake_case keys. fromJson collects
 * each known key into a nullable local in any order and then calls the constructor directly. No
 * property has a default, so no mask or reflection is needed and absent keys stay null. Two shared
 * adapters, one for the int prices and one for the six strings, are created in the init block at
 * the end of the class, before any call can use them.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DropListProductJsonAdapter(moshi: Moshi) : JsonAdapter<DropListProduct>() {
    private val options: JsonReader.Options
    /**
     * Used for both current_price and original_price.
     */
    private val nullableIntAdapter: JsonAdapter<Int?>
    private val nullableStringAdapter: JsonAdapter<String?>

    override fun fromJson(reader: JsonReader): DropListProduct {
        var currentPrice: Int? = null
        var imageUrl: String? = null
        var merchId: String? = null
        var originalPrice: Int? = null
        var productId: String? = null
        var shopUrl: String? = null
        var title: String? = null
        var variantId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are positions in the options list built in init, so the list and
            // these branches must keep the same order.
            when (reader.selectName(options)) {
                0
                -> currentPrice = nullableIntAdapter.fromJson(reader)
                1
                -> imageUrl = nullableStringAdapter.fromJson(reader)
                2
                -> merchId = nullableStringAdapter.fromJson(reader)
                3
                -> originalPrice = nullableIntAdapter.fromJson(reader)
                4
                -> productId = nullableStringAdapter.fromJson(reader)
                5
                -> shopUrl = nullableStringAdapter.fromJson(reader)
                6
                -> title = nullableStringAdapter.fromJson(reader)
                7
                -> variantId = nullableStringAdapter.fromJson(reader)
                -1
                -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments go by position, so this order must match DropListProduct's constructor. A
        // repeated key contributes its last value.
        return DropListProduct(
            currentPrice,
            imageUrl,
            merchId,
            originalPrice,
            productId,
            shopUrl,
            title,
            variantId
        )
    }

    /**
     * All eight keys are written every time in constructor order. A writer not set to serialize
     * nulls may drop null values.
     */
    override fun toJson(writer: JsonWriter, value_: DropListProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_price")
        nullableIntAdapter.toJson(writer, value_.current_price)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.image_url)
        writer.name("merch_id")
        nullableStringAdapter.toJson(writer, value_.merch_id)
        writer.name("original_price")
        nullableIntAdapter.toJson(writer, value_.original_price)
        writer.name("product_id")
        nullableStringAdapter.toJson(writer, value_.product_id)
        writer.name("shop_url")
        nullableStringAdapter.toJson(writer, value_.shop_url)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("variant_id")
        nullableStringAdapter.toJson(writer, value_.variant_id)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 + 15 + 1 = 37, the exact length of the result.
        val capacity = "GeneratedJsonAdapter(".length + "DropListProduct".length + 1
        return StringBuilder(capacity).run {
            append("GeneratedJsonAdapter(").append("DropListProduct").append(')')
            toString()
        }
    }

    init {
        val options = JsonReader.Options.of(
            "current_price",
            "image_url",
            "merch_id",
            "original_price",
            "product_id",
            "shop_url",
            "title",
            "variant_id"
        )
        this.options = options
        val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet<Annotation>(), "current_price")
        this.nullableIntAdapter = nullableIntAdapter
        val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "image_url")
        this.nullableStringAdapter = nullableStringAdapter
    }
}

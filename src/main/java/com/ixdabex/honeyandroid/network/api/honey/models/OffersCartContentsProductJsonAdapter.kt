/*
 * Reads and writes the JSON object for a single cart product, mapping keys like variant_id, qty
 * and __pageUrl onto OffersCartContentsProduct. fromJson starts every field at null and fills each
 * one whose key it recognizes through one of three delegate adapters. It skips unknown keys and
 * passes all eleven values by position to the constructor. toJson writes the same eleven keys in
 * the same order. Because OffersCartContentsProduct is annotated with generateAdapter = true,
 * Moshi finds this class by its name when asked for that type, as OffersCartContentsJsonAdapter
 * does for its product list.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OffersCartContentsProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OffersCartContentsProduct>() {

    /**
     * Order matters: the index of each key is the branch number in fromJson, e.g. qty is 5 and
     * __pageUrl is 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("variant_id", "parent_id",
        "name", "url", "images", "qty", "attrs", "sku", "unit_price", "total_price", "__pageUrl")

    /**
     * This one String adapter is reused for all nine string fields, not just variantId.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "variantId")

    private val nullableListOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "images")

    /**
     * qty is read as a boxed Float, so a JSON number like 2 becomes 2.0f and a JSON null stays
     * null.
     */
    private val nullableFloatAdapter = moshi.adapter<Float>(Float::class.javaObjectType, emptySet(), "quantity")

    override fun toString(): String = "GeneratedJsonAdapter(OffersCartContentsProduct)"

    override fun fromJson(reader: JsonReader): OffersCartContentsProduct {
        var variantId: String? = null
        var parentId: String? = null
        var name: String? = null
        var url: String? = null
        var images: List<String>? = null
        var quantity: Float? = null
        var attrs: String? = null
        var sku: String? = null
        var unitPrice: String? = null
        var totalPrice: String? = null
        var pageUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> variantId = nullableStringAdapter.fromJson(reader)
                1 -> parentId = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> url = nullableStringAdapter.fromJson(reader)
                4 -> images = nullableListOfStringAdapter.fromJson(reader)
                5 -> quantity = nullableFloatAdapter.fromJson(reader)
                6 -> attrs = nullableStringAdapter.fromJson(reader)
                7 -> sku = nullableStringAdapter.fromJson(reader)
                8 -> unitPrice = nullableStringAdapter.fromJson(reader)
                9 -> totalPrice = nullableStringAdapter.fromJson(reader)
                10 -> pageUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, hence skipName before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional, so their order must match the OffersCartContentsProduct
        // constructor, with variantId first and pageUrl last.
        return OffersCartContentsProduct(
            variantId,
            parentId,
            name,
            url,
            images,
            quantity,
            attrs,
            sku,
            unitPrice,
            totalPrice,
            pageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: OffersCartContentsProduct?) {
        if (value == null) {
            // Callers holding a possibly null product must wrap this adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("variant_id")
            nullableStringAdapter.toJson(this, value.variantId)
            name("parent_id")
            nullableStringAdapter.toJson(this, value.parentId)
            name("name")
            nullableStringAdapter.toJson(this, value.name)
            name("url")
            nullableStringAdapter.toJson(this, value.url)
            name("images")
            nullableListOfStringAdapter.toJson(this, value.images)
            name("qty")
            nullableFloatAdapter.toJson(this, value.quantity)
            name("attrs")
            nullableStringAdapter.toJson(this, value.attrs)
            name("sku")
            nullableStringAdapter.toJson(this, value.sku)
            name("unit_price")
            nullableStringAdapter.toJson(this, value.unitPrice)
            name("total_price")
            nullableStringAdapter.toJson(this, value.totalPrice)
            name("__pageUrl")
            nullableStringAdapter.toJson(this, value.pageUrl)
            endObject()
        }
    }
}

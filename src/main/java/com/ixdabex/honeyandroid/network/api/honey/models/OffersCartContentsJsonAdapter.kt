/*
 * Converts a cart-contents JSON object, holding a product list and a details object, to and from
 * OffersCartContents. Reading sends the products and details keys to adapters Moshi builds for the
 * nested types and skips any other key. Writing always emits both keys in that order. Either field
 * is left null when its key is missing.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OffersCartContentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OffersCartContents>() {

    /**
     * Indexes 0 and 1 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products", "details")

    /**
     * newParameterizedType gives Moshi the full List<OffersCartContentsProduct> type, so list
     * elements are parsed with the product adapter rather than as untyped maps.
     */
    private val nullableListOfOffersCartContentsProductAdapter = moshi.adapter<List<OffersCartContentsProduct>>(Types.newParameterizedType(
        List::class.java, OffersCartContentsProduct::class.java), emptySet(), "products")

    private val nullableOffersCartContentsDetailsAdapter = moshi.adapter<OffersCartContentsDetails>(OffersCartContentsDetails::class.java,
        emptySet(), "details")

    override fun toString(): String = "GeneratedJsonAdapter(OffersCartContents)"

    override fun fromJson(reader: JsonReader): OffersCartContents {
        var products: List<OffersCartContentsProduct>? = null
        var details: OffersCartContentsDetails? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> products = nullableListOfOffersCartContentsProductAdapter.fromJson(reader)
                1 -> details = nullableOffersCartContentsDetailsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unknown name unread, so skipName must come before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OffersCartContents(
            products,
            details
        )
    }

    override fun toJson(writer: JsonWriter, value: OffersCartContents?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("products")
            nullableListOfOffersCartContentsProductAdapter.toJson(this, value.products)
            name("details")
            nullableOffersCartContentsDetailsAdapter.toJson(this, value.details)
            endObject()
        }
    }
}

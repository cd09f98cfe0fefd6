/*
 * Converts OfferCart values to and from JSON objects through Moshi. Child adapters come from the
 * Moshi instance at construction time: one boxed Float adapter shared by the three price keys, one
 * String adapter shared by the four cost keys, and a List adapter for products that hands each
 * element to Moshi's adapter for OfferCartProduct. fromJson reads keys in any order into locals
 * and then builds the object, and toJson writes the keys in a fixed order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OfferCartJsonAdapter(moshi: Moshi) : JsonAdapter<OfferCart>() {
    /**
     * selectName returns a key's index in this list, or -1 if the key is not listed, so the order
     * here must match the when branches in fromJson; moving a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("init_price", "start_price",
            "final_price", "shipping", "tax", "sub_total", "total", "products")

    /**
     * javaObjectType selects the boxed Float, so JSON null reads as null; the last argument only
     * names a property in lookup error messages.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "initPrice")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "shipping")

    private val nullableListOfOfferCartProductAdapter:
            JsonAdapter<List<OfferCartProduct>?> = moshi.adapter(Types.newParameterizedType(List::class.java, OfferCartProduct::class.java), emptySet(), "products")

    override fun toString(): String = buildString(capacity = 31) {
        append("GeneratedJsonAdapter(").append("OfferCart").append(')')
    }

    /**
     * For {"init_price": 12.5, "extra": [1], "tax": null}, initPrice is 12.5 and every other
     * property is null. A repeated key keeps its last value, and a missing key cannot be told
     * apart from an explicit null.
     */
    override fun fromJson(reader: JsonReader): OfferCart {
        reader.beginObject()
        var initPrice: Float? = null
        var startPrice: Float? = null
        var finalPrice: Float? = null
        var shipping: String? = null
        var tax: String? = null
        var subTotal: String? = null
        var total: String? = null
        var products: List<OfferCartProduct>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> initPrice = nullableFloatAdapter.fromJson(reader)
                1 -> startPrice = nullableFloatAdapter.fromJson(reader)
                2 -> finalPrice = nullableFloatAdapter.fromJson(reader)
                3 -> shipping = nullableStringAdapter.fromJson(reader)
                4 -> tax = nullableStringAdapter.fromJson(reader)
                5 -> subTotal = nullableStringAdapter.fromJson(reader)
                6 -> total = nullableStringAdapter.fromJson(reader)
                7 -> products = nullableListOfOfferCartProductAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On a miss selectName consumes nothing, so the name is dropped first and then
                    // the whole value is skipped, even a nested array or object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OfferCart(
                initPrice = initPrice,
                startPrice = startPrice,
                finalPrice = finalPrice,
                shipping = shipping,
                tax = tax,
                subTotal = subTotal,
                total = total,
                products = products
        )
    }

    override fun toJson(writer: JsonWriter, value: OfferCart?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names go out in this order on every call, but with serializeNulls off, Moshi's
        // JsonWriter drops a name whose value is null.
        writer.beginObject()
        writer.name("init_price")
        nullableFloatAdapter.toJson(writer, value.initPrice)
        writer.name("start_price")
        nullableFloatAdapter.toJson(writer, value.startPrice)
        writer.name("final_price")
        nullableFloatAdapter.toJson(writer, value.finalPrice)
        writer.name("shipping")
        nullableStringAdapter.toJson(writer, value.shipping)
        writer.name("tax")
        nullableStringAdapter.toJson(writer, value.tax)
        writer.name("sub_total")
        nullableStringAdapter.toJson(writer, value.subTotal)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value.total)
        writer.name("products")
        nullableListOfOfferCartProductAdapter.toJson(writer, value.products)
        writer.endObject()
    }
}

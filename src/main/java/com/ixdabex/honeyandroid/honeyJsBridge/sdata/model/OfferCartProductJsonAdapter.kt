/*
 * Converts OfferCartProduct values to and from JSON objects with Moshi. Three child adapters are
 * built from the Moshi instance at construction and reused on every call. fromJson walks the
 * object's keys, stores each value in a local, skips unknown keys and then calls the constructor.
 * toJson writes all eleven keys in a fixed order. A null top-level value is rejected in toJson,
 * and a top-level JSON null fails in fromJson at beginObject, unless the caller wraps this adapter
 * with nullSafe().
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OfferCartProductJsonAdapter(moshi: Moshi) : JsonAdapter<OfferCartProduct>() {
    /**
     * The position of each name is the index that selectName returns, and the when in fromJson
     * branches on those numbers; for example qty is 7, so moving any name breaks the mapping for
     * every name after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("store_id", "variant_id",
            "parent_id", "name", "url", "sku", "images", "qty", "attrs", "unit_price",
            "total_price")

    /**
     * One String adapter serves nine of the eleven properties, all except images and quantity;
     * "storeId" only labels lookup error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "storeId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "images")

    /**
     * The boxed Float type lets a JSON null on qty become a null quantity instead of failing.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "quantity")

    /**
     * 21 prefix characters, 16 for the name and 1 closing parenthesis make 38, so the builder
     * never grows.
     */
    override fun toString(): String = buildString(capacity = 38) {
        append("GeneratedJsonAdapter(").append("OfferCartProduct").append(')')
    }

    /**
     * For {"sku": "A1", "qty": 2, "images": ["x"], "note": 1}, sku is "A1", quantity is 2.0,
     * images is ["x"], "note" is skipped and the other eight properties are null. A duplicate key
     * overwrites its earlier value.
     */
    override fun fromJson(reader: JsonReader): OfferCartProduct {
        reader.beginObject()
        var storeId: String? = null
        var variantId: String? = null
        var parentId: String? = null
        var name: String? = null
        var url: String? = null
        var sku: String? = null
        var images: List<String>? = null
        var quantity: Float? = null
        var attrs: String? = null
        var unitPrice: String? = null
        var totalPrice: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> storeId = nullableStringAdapter.fromJson(reader)
                1 -> variantId = nullableStringAdapter.fromJson(reader)
                2 -> parentId = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> url = nullableStringAdapter.fromJson(reader)
                5 -> sku = nullableStringAdapter.fromJson(reader)
                6 -> images = nullableListOfStringAdapter.fromJson(reader)
                7 -> quantity = nullableFloatAdapter.fromJson(reader)
                8 -> attrs = nullableStringAdapter.fromJson(reader)
                9 -> unitPrice = nullableStringAdapter.fromJson(reader)
                10 -> totalPrice = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name was left unread by selectName, so skipName must come first;
                    // skipValue then discards the value however deeply it nests.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OfferCartProduct(
                storeId = storeId,
                variantId = variantId,
                parentId = parentId,
                name = name,
                url = url,
                sku = sku,
                images = images,
                quantity = quantity,
                attrs = attrs,
                unitPrice = unitPrice,
                totalPrice = totalPrice
        )
    }

    override fun toJson(writer: JsonWriter, value: OfferCartProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // With the writer's default serializeNulls off, a name paired with a null value is
        // dropped, so null properties are left out rather than written as null.
        writer.beginObject()
        writer.name("store_id")
        nullableStringAdapter.toJson(writer, value.storeId)
        writer.name("variant_id")
        nullableStringAdapter.toJson(writer, value.variantId)
        writer.name("parent_id")
        nullableStringAdapter.toJson(writer, value.parentId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value.sku)
        writer.name("images")
        nullableListOfStringAdapter.toJson(writer, value.images)
        writer.name("qty")
        nullableFloatAdapter.toJson(writer, value.quantity)
        writer.name("attrs")
        nullableStringAdapter.toJson(writer, value.attrs)
        writer.name("unit_price")
        nullableStringAdapter.toJson(writer, value.unitPrice)
        writer.name("total_price")
        nullableStringAdapter.toJson(writer, value.totalPrice)
        writer.endObject()
    }
}

/*
 * Converts CartPrice to and from a JSON object with a single "price" key using Moshi. fromJson
 * scans the object's keys and hands the matching value to a boxed-float delegate, and toJson
 * writes that one field back.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

// ktlint-disable no-wildcard-imports

internal class CartPriceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartPrice>() {
    /**
     * Pre-encoded key table: selectName returns 0 for "price" and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "price",
        )

    /**
     * The boxed java.lang.Float type lets a JSON null come back as Kotlin null. The "price"
     * argument only labels lookup errors.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter<Float?>(
            Float::class.javaObjectType,
            emptySet(),
            "price",
        )

    /**
     * Capacity 31 is the exact length of "GeneratedJsonAdapter(CartPrice)": 21 + 9 + 1.
     */
    @Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR")
    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("CartPrice").append(')')
        }

    override fun fromJson(reader: JsonReader): CartPrice {
        // Stays null when the key is absent or its value is null. A repeated key keeps the last
        // value read.
        var price: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    price =
                        nullableFloatAdapter.fromJson(reader)

                -1 -> {
                    // Both the unknown name and its whole value, however deeply nested, must be
                    // consumed before the next hasNext call.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartPrice(
            price = price,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CartPrice?,
    ) {
        // Null is refused here; callers that need null output wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        nullableFloatAdapter.toJson(
            writer,
            value.price,
        )
        writer.endObject()
    }
}

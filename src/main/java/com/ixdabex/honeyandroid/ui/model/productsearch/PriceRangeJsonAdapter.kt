/*
 * Converts PriceRange to and from a JSON object with the keys minPrice and maxPrice, using one
 * boxed Int adapter for both values. While reading, a bit mask records which keys appeared. If
 * both appeared, the object is built directly; otherwise it goes through Kotlin's synthetic
 * defaults constructor, which is looked up by reflection once and cached. Writing always emits
 * both keys and throws on a null PriceRange.
 */
package com.ixdabex.honeyandroid.ui.model.productsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PriceRangeJsonAdapter(moshi: Moshi) : JsonAdapter<PriceRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of("minPrice", "maxPrice")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "minPrice")

    /**
     * Holds the cached defaults constructor. If two threads race, the reflective lookup simply
     * runs twice and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<PriceRange>? = null

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter")
            append('(')
            append("PriceRange")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PriceRange {
        var minPrice: Int? = null
        var maxPrice: Int? = null
        // Each cleared bit marks a property that was read from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there,
            // whose name and value are both skipped.
            when (reader.selectName(options)) {
                0 -> {
                    minPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    maxPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared, so both keys were read. If only minPrice is
        // present, mask0 is -2 and the else branch runs.
        if (mask0 == -4) {
            return PriceRange(
                minPrice = minPrice,
                maxPrice = maxPrice,
            )
        } else {
            // Some properties were absent, so let the defaults constructor fill them in.
            val localConstructor: Constructor<PriceRange> = this.constructorRef
                ?: PriceRange::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The set bits of mask0 tell the constructor which parameters to replace with their
            // defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(minPrice, maxPrice, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PriceRange?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minPrice")
        nullableIntAdapter.toJson(writer, value_.minPrice)
        writer.name("maxPrice")
        nullableIntAdapter.toJson(writer, value_.maxPrice)
        writer.endObject()
    }
}

/*
 * Converts SearchStoreSale values to and from a JSON object with the keys maxDiscountPercent,
 * modeDiscountPercent and onSale, using Moshi. fromJson reads keys in any order and matches each
 * against the options table. It hands each value to one of two shared nullable adapters and clears
 * a bit in a mask for each key it finds. It then builds the result through the Kotlin
 * default-argument constructor, which it looks up once and caches. toJson writes all three keys in
 * a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

class SearchStoreSaleJsonAdapter(moshi: Moshi) : JsonAdapter<SearchStoreSale>() {
    /**
     * selectName returns the position in this list, so the order here must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("maxDiscountPercent", "modeDiscountPercent", "onSale")

    /**
     * One adapter serves both float properties, and it lets a JSON null through as a null Float.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi
        .adapter(Float::class.javaObjectType, emptySet(), "maxDiscountPercent")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi
        .adapter(Boolean::class.javaObjectType, emptySet(), "onSale")

    /**
     * The field is volatile so other threads see the cached constructor. If two threads race, each
     * looks it up once and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<SearchStoreSale>? = null

    override fun fromJson(reader: JsonReader): SearchStoreSale {
        var maxDiscountPercent: Float? = null
        var modeDiscountPercent: Float? = null
        var onSale: Boolean? = null
        reader.beginObject()
        // A cleared bit marks a property read from JSON; set bits let the constructor apply its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, both name and value, so the reader stays in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    maxDiscountPercent = nullableFloatAdapter.fromJson(reader)
                    // For example, JSON holding only onSale gives -1 and 0xfffffffb, which leaves
                    // bits 0 and 1 set, so both floats take their declared defaults.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    modeDiscountPercent = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    onSale = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // The constructor takes the three property values, the int mask and a
        // DefaultConstructorMarker, which is passed as null.
        val localConstructor: Constructor<SearchStoreSale> = constructorRef ?: SearchStoreSale::
        class.java.getDeclaredConstructor(Float::class.javaObjectType, Float::
        class.javaObjectType, Boolean::class.javaObjectType, Int::class
            .javaPrimitiveType, DefaultConstructorMarker::class.java).also { constructorRef = it }
        return localConstructor.newInstance(maxDiscountPercent, modeDiscountPercent, onSale, mask,
            null)
    }

    override fun toJson(writer: JsonWriter, value: SearchStoreSale?) {
        // A null value is refused here; callers must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maxDiscountPercent")
        nullableFloatAdapter.toJson(writer, value.maxDiscountPercent)
        writer.name("modeDiscountPercent")
        nullableFloatAdapter.toJson(writer, value.modeDiscountPercent)
        writer.name("onSale")
        nullableBooleanAdapter.toJson(writer, value.onSale)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchStoreSale)"
}

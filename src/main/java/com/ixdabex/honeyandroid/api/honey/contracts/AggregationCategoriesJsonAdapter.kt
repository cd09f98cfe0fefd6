/*
 * Moshi adapter for AggregationCategories that honours the data class's default arguments.
 * fromJson records in a bitmask which of the two keys actually appeared. If both did, it calls the
 * primary constructor. Otherwise it calls Kotlin's synthetic defaults constructor, looked up by
 * reflection and cached. toJson writes both fields in a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import app.timing.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AggregationCategoriesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AggregationCategories>() {
    private val options: JsonReader.Options = JsonReader.Options.of("categories", "path")

    /**
     * Built with Types.newParameterizedType so that Moshi resolves an adapter for List<String>
     * rather than for a raw List.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "categories")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "path")

    @Volatile
    private var constructorRef: Constructor<AggregationCategories>? = null

    override fun toString(): String = StringDecoder.build(43,
        "GeneratedJsonAdapter(AggregationCategories)", "StringBuilder(capacity).\u2026builderAction).toString()")

    override fun fromJson(reader: JsonReader): AggregationCategories {
        var result: AggregationCategories
        reader.beginObject()

        var categories: List<String>? = null
        var path: String? = null

        // Starts with all bits set. Bit 0 is cleared when categories is read and bit 1 when path
        // is, so a bit still set means that parameter takes its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    categories = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys were seen, mask0 is -1 & ~1 & ~2 = 0xfffffffc (-4): every value came from
        // the JSON, so the plain constructor suffices.
        result = if (mask0 == 0xfffffffc.toInt()) {
            AggregationCategories(
                categories,
                path
            )
        } else {
            // If only path is present, mask0 = -3 with bit 0 still set, so the synthetic
            // constructor applies the default for categories. The trailing null fills the
            // DefaultConstructorMarker slot.
            val localConstructor: Constructor<AggregationCategories> = this.constructorRef ?:
            AggregationCategories::class.java.getDeclaredConstructor(
                List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                categories,
                path,
                mask0,
                null
            )
        }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AggregationCategories?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("categories")
        nullableListOfNullableStringAdapter.toJson(writer, value_.categories)

        writer.name("path")
        nullableStringAdapter.toJson(writer, value_.path)

        writer.endObject()
    }
}

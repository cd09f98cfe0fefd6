/*
 * Converts Category to and from a JSON object with four keys. fromJson reads keys in any order
 * into locals, requires both id and value strings, and records in a bit mask which optional keys
 * appeared. With both optional keys present it calls the constructor directly; otherwise it calls
 * the Kotlin defaults constructor by reflection, cached in constructorRef, so absent keys take
 * Category's declared defaults. toJson writes the four keys back in a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
    /**
     * Set on the first fromJson call that needs defaults and reused after that; the volatile write
     * lets other threads see the cached constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Category>? = null
    /**
     * selectName returns an index into this list, so its order must match the 0 to 3 branches
     * below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("normalizedCategoryId", "categoryValue", "imageUrl", "isLeaf")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "normalizedCategoryId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLeaf")

    override fun fromJson(reader: JsonReader): Category {
        var normalizedCategoryId: String? = null
        var categoryValue: String? = null
        var imageUrl: String? = null
        var isLeaf: Boolean? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once, while a missing key is caught only after
                // endObject. A repeated key keeps its last value.
                0
                -> normalizedCategoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "normalizedCategoryId",
                    "normalizedCategoryId",
                    reader
                )
                1
                -> categoryValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "categoryValue",
                    "categoryValue",
                    reader
                )
                2
                -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    // The bit clears even for a JSON null, so an explicit null reaches Category
                    // instead of its default.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3
                -> {
                    isLeaf = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1
                -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both optional properties were read, so the primary constructor can be used directly.
        if (mask0 == -13) {
            return Category(
                normalizedCategoryId ?: throw Util.missingProperty(
                    "normalizedCategoryId",
                    "normalizedCategoryId",
                    reader
                ),
                categoryValue ?: throw Util.missingProperty(
                    "categoryValue",
                    "categoryValue",
                    reader
                ),
                imageUrl,
                isLeaf
            )
        }
        // Otherwise the defaults constructor is called reflectively with the mask.
        val localConstructor: Constructor<Category> = this.constructorRef
            ?: Category::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The fifth argument, which the JSON never carries, is passed as null with bit 4 still set
        // in mask0, so the defaults constructor decides its value. The lookup's parameter types
        // must match Category's defaults constructor.
        return localConstructor.newInstance(
            normalizedCategoryId ?: throw Util.missingProperty(
                "normalizedCategoryId",
                "normalizedCategoryId",
                reader
            ),
            categoryValue ?: throw Util.missingProperty(
                "categoryValue",
                "categoryValue",
                reader
            ),
            imageUrl,
            isLeaf,
            null,
            mask0,
            null
        )
    }

    /**
     * Writes all four keys every time, and a writer not set to serialize nulls may drop null
     * values. The fifth constructor parameter has no key here.
     */
    override fun toJson(writer: JsonWriter, value_: Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("normalizedCategoryId")
        stringAdapter.toJson(writer, value_.normalizedCategoryId)
        writer.name("categoryValue")
        stringAdapter.toJson(writer, value_.categoryValue)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("isLeaf")
        nullableBooleanAdapter.toJson(writer, value_.isLeaf)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 + 8 + 1 = 30, the exact length of the result, so the builder never grows.
        val capacity = "GeneratedJsonAdapter(".length + "Category".length + 1
        return StringBuilder(capacity).run {
            append("GeneratedJsonAdapter(").append("Category").append(')')
            toString()
        }
    }
}

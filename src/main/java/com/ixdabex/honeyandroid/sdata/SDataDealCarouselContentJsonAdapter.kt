/*
 * Maps SDataDealCarouselContent to and from JSON using Moshi. fromJson reads known fields into
 * locals, skips unknown ones, and records in a mask whether category, the only defaulted property,
 * was present. With category present the plain constructor runs. Otherwise a reflectively found
 * constructor that takes the mask fills in the default. That constructor is cached in
 * constructorRef after the first lookup. toJson writes all four fields in order.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SDataDealCarouselContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SDataDealCarouselContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content_type", "category",
        "min_percent", "max_percent")

    /**
     * Adapter for content_type, which must not be null; a null result is rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content_type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "category")

    /**
     * Uses the boxed Double type, so a JSON null maps to a null percent rather than failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "min_percent")

    /**
     * Shared across calls and written once per lookup; it is volatile for visibility across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<SDataDealCarouselContent>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SDataDealCarouselContent").append(')')
    }

    override fun fromJson(reader: JsonReader): SDataDealCarouselContent {
        var contentType1: String? = null
        var category1: String? = null
        var minPercent1: Double? = null
        var maxPercent1: Double? = null
        // Starts with all bits set, and only bit 1 (value 2), category's parameter position, is
        // ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentType1 = stringAdapter.fromJson(reader)
                    if (contentType1 == null) {
                        throw Util.unexpectedNull("content_type", "content_type", reader)
                    }
                }
                1 -> {
                    category1 = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared on any category entry, including an explicit null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // min_percent and max_percent have no defaults, so an absent or null value leaves
                // them null without touching the mask.
                2 -> minPercent1 = nullableDoubleAdapter.fromJson(reader)
                3 -> maxPercent1 = nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with bit 1 cleared, so equality means category appeared. JSON holding
        // only content_type keeps the mask at -1 and goes to the reflective path.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SDataDealCarouselContent(
                content_type = contentType1 ?: throw Util.missingProperty("content_type", "content_type", reader),
                category = category1,
                min_percent = minPercent1,
                max_percent = maxPercent1
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor: Constructor<SDataDealCarouselContent>? = constructorRef
            if (localConstructor == null) {
                // The signature is the four properties plus the Int mask and the marker type,
                // matching the six-element params array below.
                localConstructor =
                    SDataDealCarouselContent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            val params: Array<Any?> = arrayOfNulls<Any?>(6)
            // A missing content_type fails here, the same as in the direct branch.
            params[0] = contentType1?.let { contentType1 } ?: throw Util.missingProperty("content_type", "content_type", reader)
            params[1] = category1
            params[2] = minPercent1
            params[3] = maxPercent1
            // With bit 1 still set, the constructor substitutes category's default of null.
            params[4] = mask0
            params[5] = null
            val localInstance = localConstructor!!.newInstance(*params)
            return localInstance
        }
    }

    /**
     * Rejects a null item and writes every field, including a null category and null percents,
     * through the shared adapters.
     */
    override fun toJson(writer: JsonWriter, value_: SDataDealCarouselContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content_type")
        stringAdapter.toJson(writer, value_.content_type)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("min_percent")
        nullableDoubleAdapter.toJson(writer, value_.min_percent)
        writer.name("max_percent")
        nullableDoubleAdapter.toJson(writer, value_.max_percent)
        writer.endObject()
    }
}

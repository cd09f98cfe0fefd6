/*
 * Converts between a JSON object and a CouponData with Moshi. fromJson reads each field by name
 * into a local variable and records in a bit mask which defaulted parameters were seen. It then
 * builds the object directly or through Kotlin's synthetic defaults constructor, which it looks up
 * once and caches. toJson writes all six fields in a fixed order.
 */
package com.ixdabex.networkconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
class CouponDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CouponData>() {
    /**
     * selectName returns the index of a name in this list, so this order sets the numbers of the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "rank", "expires", "successCount24h", "successRate", "averageSavings")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Shared by rank and successCount24h.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rank")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "expires")

    /**
     * Shared by successRate and averageSavings.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "successRate")

    /**
     * Holds the cached synthetic constructor. It is volatile so a lookup stored by one thread is
     * visible to the others, and concurrent first calls may each look it up and store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CouponData>? = null

    @Suppress("NestedBlockDepth")
    override fun fromJson(reader: JsonReader): CouponData {
        var code: String? = null
        var rank: Int? = null
        var expires: Long? = null
        var successCount24h: Int? = null
        var successRate: Float? = null
        var averageSavings: Float? = null
        // All bits start set, and bits 0 to 3 are cleared as code, rank, expires and
        // successCount24h are read. A bit left set tells the defaults constructor to use that
        // parameter's default.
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
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    rank = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    expires = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    successCount24h = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                // successRate and averageSavings have no defaults, so they touch no mask bit and
                // stay null when absent.
                4 ->
                    successRate = nullableFloatAdapter.fromJson(reader)
                5 ->
                    averageSavings = nullableFloatAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: JSON with all four defaulted fields leaves mask0 = 0xfffffff0. With rank
        // missing, bit 1 stays set, giving mask0 = 0xfffffff2, and the reflective path gives rank
        // its default of null.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CouponData(
                code = code,
                rank = rank,
                expires = expires,
                successCount24h = successCount24h,
                successRate = successRate,
                averageSavings = averageSavings,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CouponData> = this.constructorRef
                ?: CouponData::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot, and only the mask bits of
            // parameters that have defaults are read.
            localConstructor.newInstance(
                code,
                rank,
                expires,
                successCount24h,
                successRate,
                averageSavings,
                mask0,
                null,
            )
        }
    }

    @Suppress("NestedBlockDepth")
    override fun toJson(
        writer: JsonWriter,
        value: CouponData?,
    ) {
        // A null object fails here, and wrapping the adapter with nullSafe is what handles null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Whether null fields appear as JSON null or are dropped depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("rank")
        nullableIntAdapter.toJson(writer, value.rank)
        writer.name("expires")
        nullableLongAdapter.toJson(writer, value.expires)
        writer.name("successCount24h")
        nullableIntAdapter.toJson(writer, value.successCount24h)
        writer.name("successRate")
        nullableFloatAdapter.toJson(writer, value.successRate)
        writer.name("averageSavings")
        nullableFloatAdapter.toJson(writer, value.averageSavings)
        writer.endObject()
    }

    /**
     * Capacity 32 is exactly the length of GeneratedJsonAdapter(CouponData): 21 + 10 + 1
     * characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CouponData").append(')')
    }
}

/*
 * Converts AdditionalStoreInfo to and from a JSON object keyed by the snake_case property names.
 * fromJson reads keys in any order through three shared nullable adapters and clears one mask bit
 * per field found. The mask then picks either the primary constructor or Kotlin's default-argument
 * constructor, which is found by reflection and cached. toJson writes all seven keys back in one
 * fixed order.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AdditionalStoreInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdditionalStoreInfo>() {
    @Volatile
    private var constructorRef: Constructor<AdditionalStoreInfo>? = null
    /**
     * This order sets the index that selectName returns: average_savings is 0 and sale_count is 6.
     * Each field's mask bit is 1 shl its index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "average_savings",
            "coupon_count",
            "coupon_success",
            "deal_count",
            "offer_min",
            "offer_max",
            "sale_count",
        )
    /**
     * This Float adapter is shared by average_savings, offer_min and offer_max, and the Int
     * adapter below by the three count fields. A JSON null reads as null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "average_savings")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "coupon_count")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "coupon_success")

    override fun fromJson(reader: JsonReader): AdditionalStoreInfo? {
        reader.beginObject()
        // All bits start set. A bit left set after the loop means the key was absent, so that
        // parameter takes its declared default.
        var mask = -1
        var averageSavings: Float? = null
        var couponCount: Int? = null
        var couponSuccess: String? = null
        var dealCount: Int? = null
        var offerMin: Float? = null
        var offerMax: Float? = null
        var saleCount: Int? = null

        // A repeated key is read again and overwrites the earlier value; its bit is already clear,
        // so the mask does not change.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null still clears the bit, so the field counts as present and
                // null is passed on.
                0 -> {
                    averageSavings = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    couponCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    couponSuccess = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    dealCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    offerMin = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    offerMax = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    saleCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }

        reader.endObject()
        // -128 is -1 with the low seven bits cleared, which happens only when all seven keys
        // appeared, so every argument is real.
        return if (mask == -128) {
            AdditionalStoreInfo(
                average_savings = averageSavings,
                coupon_count = couponCount,
                coupon_success = couponSuccess,
                deal_count = dealCount,
                offer_min = offerMin,
                offer_max = offerMax,
                sale_count = saleCount,
            )
        } else {
            // The default-argument constructor takes the seven values, the mask as an int and a
            // marker, and uses the declared default for each set bit. Example: {"coupon_count":3}
            // leaves mask = -1 and 2.inv() = -3, so coupon_count gets 3 and the other six fall
            // back to null.
            val localConstructor =
                this.constructorRef ?: AdditionalStoreInfo::class.java.getDeclaredConstructor(
                    Float::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                averageSavings,
                couponCount,
                couponSuccess,
                dealCount,
                offerMin,
                offerMax,
                saleCount,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AdditionalStoreInfo?,
    ) {
        var value__ = value_
        if (value__ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // All seven keys are written in options order. Null properties go to the nullable
        // adapters, so whether they show up depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("average_savings")
        nullableFloatAdapter.toJson(writer, value__.average_savings)

        writer.name("coupon_count")
        nullableIntAdapter.toJson(writer, value__.coupon_count)

        writer.name("coupon_success")
        nullableStringAdapter.toJson(writer, value__.coupon_success)

        writer.name("deal_count")
        nullableIntAdapter.toJson(writer, value__.deal_count)

        writer.name("offer_min")
        nullableFloatAdapter.toJson(writer, value__.offer_min)

        writer.name("offer_max")
        nullableFloatAdapter.toJson(writer, value__.offer_max)

        writer.name("sale_count")
        nullableIntAdapter.toJson(writer, value__.sale_count)

        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length of the appended name.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(AdditionalStoreInfo)")
        }
}

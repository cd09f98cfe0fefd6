/*
 * Reads and writes GiftcardsGeneralEligibilityResponse as a JSON object with ten optional keys,
 * reusing one Moshi adapter for Boolean? values and one for Float? values. fromJson matches each
 * key against a fixed options table and records which keys appeared in a bit mask. It then builds
 * the object through the Kotlin default-argument constructor, which is found by reflection once
 * and then cached. toJson writes the same ten keys in a fixed order, and the derived userEligible
 * is not written.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier", "WildcardImport", "LocalVariableName")
public class GiftcardsGeneralEligibilityResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<GiftcardsGeneralEligibilityResponse>() {
    /**
     * Order matters here: selectName returns the position of the matched key, and the when
     * branches in fromJson rely on acknowledged being 0 through savings being 9; a key not in this
     * list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "acknowledged", "cvvVerificationRequired",
            "eligible", "isRepeatPurchaser", "finalCost", "goldAward", "goldBack", "instantSavings",
            "partialOrderEligibility", "savings")

    /**
     * Shared by all five Boolean? fields and looked up for the boxed type, so a JSON null decodes
     * to null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "acknowledged")

    /**
     * Shared by all five Float? fields, also looked up for the boxed type so JSON null is
     * accepted.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
            "finalCost")

    /**
     * Caches the reflective constructor after the first decode; volatile makes a value stored by
     * one thread visible to others, and two threads racing on the first decode each look up the
     * same constructor, so whichever write lands last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<GiftcardsGeneralEligibilityResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"GiftcardsGeneralEligibilityResponse"})"

    /**
     * Unknown keys are skipped with their values, and a repeated key overwrites the earlier value
     * because each branch only assigns.
     */
    override fun fromJson(reader: JsonReader): GiftcardsGeneralEligibilityResponse {
        var acknowledged: Boolean? = null
        var cvvVerificationRequired: Boolean? = null
        var eligible: Boolean? = null
        var isRepeatPurchaser: Boolean? = null
        var finalCost: Float? = null
        var goldAward: Float? = null
        var goldBack: Float? = null
        var instantSavings: Float? = null
        var partialOrderEligibility: Boolean? = null
        var savings: Float? = null
        // Starts with all 32 bits set, and branch i clears bit i; after reading only eligible (bit
        // 2) and savings (bit 9), the mask is 0xfffffdfb, so the other eight parameters take their
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    acknowledged = nullableBooleanAdapter.fromJson(reader)
                    // A key that is present with a JSON null still clears its bit, which yields
                    // the same null the default would have given.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cvvVerificationRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    eligible = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    isRepeatPurchaser = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    finalCost = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    goldAward = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    goldBack = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    instantSavings = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    partialOrderEligibility = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    savings = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Index -1 means the key is not in options, so skipName and skipValue discard
                    // the name and its whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Cleared bits in mask0 mark properties read from JSON; the synthetic constructor defaults the rest
        val localConstructorRef = this.constructorRef ?:
                    GiftcardsGeneralEligibilityResponse::class.java.getDeclaredConstructor(Boolean::
                                    class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Float::class.javaObjectType,
            Float::class.javaObjectType,
                Float::class.javaObjectType, Float::class.javaObjectType, Boolean::class.javaObjectType,
            Float::
                                    class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stored only after a successful lookup, so a failing getDeclaredConstructor throws
            // without caching anything.
            this.constructorRef = it
                    }
        // The trailing null fills the DefaultConstructorMarker slot that the synthetic constructor
        // requires after the mask argument.
        return localConstructorRef.newInstance(
                    acknowledged,
            cvvVerificationRequired,
                eligible,
                isRepeatPurchaser,
                    finalCost,
            goldAward,
                    goldBack,
                instantSavings,
                    partialOrderEligibility,
            savings,
                mask0,
                    null
                )
            }

    /**
     * Writes all ten names even when their values are null; a writer that does not serialize nulls
     * drops those null entries.
     */
    override fun toJson(writer: JsonWriter, value: GiftcardsGeneralEligibilityResponse?): Unit {
        // A null instance is rejected here instead of being written as JSON null.
        @Suppress("NAME_SHADOWING") val value = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("acknowledged")
        nullableBooleanAdapter.toJson(writer, value.acknowledged)

        writer.name("cvvVerificationRequired")
        nullableBooleanAdapter.toJson(writer, value.cvvVerificationRequired)

        writer.name("eligible")
        nullableBooleanAdapter.toJson(writer, value.eligible)

        writer.name("isRepeatPurchaser")
        nullableBooleanAdapter.toJson(writer, value.isRepeatPurchaser)

        writer.name("finalCost")
        nullableFloatAdapter.toJson(writer, value.finalCost)

        writer.name("goldAward")
        nullableFloatAdapter.toJson(writer, value.goldAward)

        writer.name("goldBack")
        nullableFloatAdapter.toJson(writer, value.goldBack)

        writer.name("instantSavings")
        nullableFloatAdapter.toJson(writer, value.instantSavings)

        writer.name("partialOrderEligibility")
        nullableBooleanAdapter.toJson(writer, value.partialOrderEligibility)

        writer.name("savings")
        nullableFloatAdapter.toJson(writer, value.savings)

        writer.endObject()
    }
}

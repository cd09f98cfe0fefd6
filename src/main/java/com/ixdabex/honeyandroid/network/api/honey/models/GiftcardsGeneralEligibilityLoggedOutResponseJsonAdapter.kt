/*
 * Converts GiftcardsGeneralEligibilityLoggedOutResponse to and from a six-key JSON object with
 * Moshi. fromJson collects each known key into a local and clears one bit of an int mask for each
 * key it sees. It then builds the object through the class's default-argument constructor, found
 * by reflection and cached. Bits that are still set tell that constructor to use the declared
 * default. Because every default is null, an absent key and an explicit null give the same result.
 * toJson writes the same six keys; the two transient interface fields are not part of the JSON.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GiftcardsGeneralEligibilityLoggedOutResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GiftcardsGeneralEligibilityLoggedOutResponse>() {
    /**
     * A name's index in this table is both its branch number in fromJson and the bit position it
     * clears in mask0 (index i clears bit i).
     */
    private val options: JsonReader.Options =
        JsonReader.Options
            .of(
                "eligible",
                "finalCost",
                "goldAward",
                "goldBack",
                "instantSavings",
                "savings",
            )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "eligible")
    /**
     * One Float delegate serves all five numeric fields.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "finalCost")

    @Volatile
    private var constructorRef: Constructor<GiftcardsGeneralEligibilityLoggedOutResponse>? = null

    override fun fromJson(reader: JsonReader): GiftcardsGeneralEligibilityLoggedOutResponse {
        var eligible: Boolean? = null
        var finalCost: Float? = null
        var goldAward: Float? = null
        var goldBack: Float? = null
        var instantSavings: Float? = null
        var savings: Float? = null
        // Starting at -1 sets every bit, so each parameter takes its default until its key is
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    eligible = this.nullableBooleanAdapter.fromJson(reader)
                    // Each branch clears only its own bit; for example, reading eligible and
                    // savings clears bits 0 and 5, taking mask0 from -1 to -34.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    finalCost = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    goldAward = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    goldBack = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    instantSavings = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    savings = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Keys outside the table, including cvvVerificationRequired or userEligible if
                    // sent, are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types must match the six constructor properties in declaration order,
        // followed by the int mask and the marker type; a mismatch throws NoSuchMethodException on
        // the first read.
        @Suppress("UNCHECKED_CAST")
        val constructor =
            constructorRef
                ?: GiftcardsGeneralEligibilityLoggedOutResponse::class.java
                    .getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        Float::class.javaObjectType,
                        Float::class.javaObjectType,
                        Float::class.javaObjectType,
                        Float::class.javaObjectType,
                        Float::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorRef = it
                    }
        // Arguments follow the same order as the looked-up parameter types, and the final null
        // fills the marker slot.
        return constructor.newInstance(
            eligible,
            finalCost,
            goldAward,
            goldBack,
            instantSavings,
            savings,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GiftcardsGeneralEligibilityLoggedOutResponse?,
    ) {
        // Precondition: value must be non-null; nullable values need the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in table order; the transient cvvVerificationRequired and userEligible
        // are never written.
        writer.beginObject()
        writer.name("eligible")
        this.nullableBooleanAdapter.toJson(writer, value.eligible)
        writer.name("finalCost")
        this.nullableFloatAdapter.toJson(writer, value.finalCost)
        writer.name("goldAward")
        this.nullableFloatAdapter.toJson(writer, value.goldAward)
        writer.name("goldBack")
        this.nullableFloatAdapter.toJson(writer, value.goldBack)
        writer.name("instantSavings")
        this.nullableFloatAdapter.toJson(writer, value.instantSavings)
        writer.name("savings")
        this.nullableFloatAdapter.toJson(writer, value.savings)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GiftcardsGeneralEligibilityLoggedOutResponse)"
}

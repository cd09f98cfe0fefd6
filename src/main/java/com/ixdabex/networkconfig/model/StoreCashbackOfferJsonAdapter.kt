/*
 * Converts StoreCashbackOffer to and from JSON objects with Moshi, handing each property to an
 * adapter for its primitive or boxed type. fromJson collects values in any key order into nullable
 * locals and records in mask0 which defaulted properties appeared. It then builds the object with
 * the primary constructor, or with a synthetic defaults constructor found by reflection once and
 * kept in constructorRef. toJson writes the seven properties in declaration order.
 */
package com.ixdabex.networkconfig.model

import jsonwriting.NonNullJsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class StoreCashbackOfferJsonAdapter(moshi: Moshi) : JsonAdapter<StoreCashbackOffer>() {
    /**
     * selectName returns the position of a matched name in this list, so the when branches in
     * fromJson depend on this exact order, from 0 for active to 6 for maxFlatFee.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "active", "fixedRatePercent", "isFlatFee", "minPercent", "maxPercent", "minFlatFee",
        "maxFlatFee")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "active")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "fixedRatePercent")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "minPercent")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "minFlatFee")

    /**
     * Holds the synthetic constructor after the first fromJson call that needs a default; volatile
     * makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<StoreCashbackOffer>? = null

    /**
     * The capacity 40 equals the length of GeneratedJsonAdapter(StoreCashbackOffer), which is 21 +
     * 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("StoreCashbackOffer").append(')')
    }

    override fun fromJson(reader: JsonReader): StoreCashbackOffer? {
        // active and isFlatFee start at their declared default false, so they are never null when
        // passed to a constructor; the other locals stay null until read.
        var active: Boolean? = false
        var fixedRatePercent: Double? = null
        var isFlatFee: Boolean? = false
        var minPercent: Double? = null
        var maxPercent: Double? = null
        var minFlatFee: Int? = null
        var maxFlatFee: Int? = null
        // Each set bit asks the synthetic constructor to use a parameter's default; bit 0 is
        // active and bit 2 is isFlatFee, matching their parameter positions, and reading either
        // key clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property fails here, while an absent
                    // key is only reported after the object has been read.
                    active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active",
                        reader)

                    mask0 = mask0 and 0x0001.inv()
                }
                // A missing key and a JSON null both leave fixedRatePercent null, since it has no
                // default.
                1 -> fixedRatePercent = nullableDoubleAdapter.fromJson(reader)

                2 -> {
                    isFlatFee = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFlatFee",
                        "isFlatFee", reader)

                    mask0 = mask0 and 0x0004.inv()
                }
                3 -> minPercent = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minPercent",
                    "minPercent", reader)

                4 -> maxPercent = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPercent",
                    "maxPercent", reader)

                5 -> minFlatFee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minFlatFee",
                    "minFlatFee", reader)

                6 -> maxFlatFee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxFlatFee",
                    "maxFlatFee", reader)

            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used.
        return if (mask0 == -6) {
            // Example: reading both keys takes mask0 from -1 to -2 when bit 0 clears, then to -6
            // when bit 2 clears, so this branch runs; the !! calls cannot fail because both locals
            // start as false.
            StoreCashbackOffer(
                active = active!!,
                fixedRatePercent = fixedRatePercent,
                isFlatFee = isFlatFee!!,
                minPercent = minPercent ?: throw Util.missingProperty("minPercent", "minPercent", reader),
                maxPercent = maxPercent ?: throw Util.missingProperty("maxPercent", "maxPercent", reader),
                minFlatFee = minFlatFee ?: throw Util.missingProperty("minFlatFee", "minFlatFee", reader),
                maxFlatFee = maxFlatFee ?: throw Util.missingProperty("maxFlatFee", "maxFlatFee", reader)
            )
        } else {
            // The synthetic constructor fills in defaults for the properties flagged in the mask.
            val localConstructor: Constructor<StoreCashbackOffer>? = constructorRef
                ?: StoreCashbackOffer::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Double::class.javaObjectType, Boolean::class.javaPrimitiveType,
              Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
            // If only active was read, mask0 is -2, bit 2 is still set, and isFlatFee gets its
            // default false. The trailing null fills the marker parameter. A missing required
            // property throws while the arguments are evaluated, before any instance is created.
            localConstructor!!.newInstance(
                active,
                fixedRatePercent,
                isFlatFee,
                minPercent ?: throw Util.missingProperty("minPercent", "minPercent", reader),
                maxPercent ?: throw Util.missingProperty("maxPercent", "maxPercent", reader),
                minFlatFee ?: throw Util.missingProperty("minFlatFee", "minFlatFee", reader),
                maxFlatFee ?: throw Util.missingProperty("maxFlatFee", "maxFlatFee", reader),
                mask0,
                null
            )

        }
    }

    /**
     * A null StoreCashbackOffer is rejected instead of being written as JSON null, and
     * fixedRatePercent is passed to its nullable adapter even when null.
     */
    override fun toJson(writer: JsonWriter, value_: StoreCashbackOffer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        // Writes the value, then the name of the next property.
        NonNullJsonWriter.writeThenName(value_.active, booleanAdapter, writer, "fixedRatePercent")

        // No name call comes before this value because writeThenName has already emitted
        // fixedRatePercent. If properties are reordered, each writeThenName must stay directly
        // before the value it named.
        nullableDoubleAdapter.toJson(writer, value_.fixedRatePercent)
        writer.name("isFlatFee")
        NonNullJsonWriter.writeThenName(value_.isFlatFee, booleanAdapter, writer, "minPercent")

        // minPercent has already been named by the previous writeThenName call.
        doubleAdapter.toJson(writer, value_.minPercent)
        writer.name("maxPercent")
        doubleAdapter.toJson(writer, value_.maxPercent)
        writer.name("minFlatFee")
        NonNullJsonWriter.writeThenName(value_.minFlatFee, intAdapter, writer, "maxFlatFee")

        // The preceding call supplied the maxFlatFee name, so only its value is written before the
        // object closes.
        intAdapter.toJson(writer, value_.maxFlatFee)
        writer.endObject()
    }
}

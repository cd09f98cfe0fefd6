/*
 * Converts FindSavingsProgress to and from JSON. Since every constructor parameter has a default,
 * fromJson records which keys appeared in a bit mask while reading. If all five appeared, it calls
 * the constructor directly; otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, passing the mask so absent fields take their defaults. That constructor is looked up
 * once and cached in constructorRef. toJson writes all five fields in declaration order through
 * three shared delegates.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import com.ixdabex.honeyandroid.network.api.honey.models.StoreDealFS

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

// ktlint-disable no-wildcard-imports

internal class FindSavingsProgressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FindSavingsProgress>() {
    /**
     * This index order fixes the mask bits in fromJson: startPrice is bit 0, results bit 1,
     * currentCouponIndex bit 2, totalCoupons bit 3 and progress bit 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "startPrice",
            "results",
            "currentCouponIndex",
            "totalCoupons",
            "progress",
        )

    /**
     * Serves both startPrice and progress.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter<Float?>(
            Float::class.javaObjectType,
            emptySet(),
            "startPrice",
        )

    /**
     * Built from the parameterized type List<StoreDealFS>, so Moshi's collection adapter reads
     * each element with its StoreDealFS adapter.
     */
    private val nullableListOfStoreDealFSAdapter: JsonAdapter<List<StoreDealFS>?> =
        moshi.adapter<List<StoreDealFS>?>(
            Types.newParameterizedType(
                List::class.java,
                StoreDealFS::class.java,
            ),
            emptySet(),
            "results",
        )

    /**
     * Serves both currentCouponIndex and totalCoupons.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "currentCouponIndex",
        )

    @Volatile
    private var constructorRef: Constructor<FindSavingsProgress>? = null

    /**
     * Capacity 41 is the exact length of the result: 21 + 19 + 1.
     */
    @Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR")
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("FindSavingsProgress").append(')')
        }

    override fun fromJson(reader: JsonReader): FindSavingsProgress {
        var startPrice: Float? = null
        var results: List<StoreDealFS>? = null
        var currentCouponIndex: Int? = null
        var totalCoupons: Int? = null
        var progress: Float? = null
        // Starts with all 32 bits set. A set bit tells the defaults constructor to use that
        // parameter's default, and each key that is read clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    startPrice =
                        nullableFloatAdapter.fromJson(reader)
                    // Clears bit 0. The bit tracks whether the key was present, not its value:
                    // {"startPrice":null} still clears it, so null is passed explicitly rather
                    // than as a default.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    results =
                        nullableListOfStoreDealFSAdapter.fromJson(reader)
                    // 0xfffffffd is every bit except bit 1, so only the results flag is cleared.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    currentCouponIndex =
                        nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    totalCoupons =
                        nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    progress =
                        nullableFloatAdapter.fromJson(reader)
                    // Clears bit 4. Once all five keys have been read, the low five bits are zero.
                    mask = mask and 0xffffffef.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all five bits cleared the mask is 0xffffffe0 (-32). Example: {"progress":0.5}
        // leaves the mask at 0xffffffef, so the reflective branch runs and the other four fields
        // take their defaults.
        if (mask == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FindSavingsProgress(
                startPrice = startPrice,
                results = results,
                currentCouponIndex = currentCouponIndex,
                totalCoupons = totalCoupons,
                progress = progress,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FindSavingsProgress> =
                this.constructorRef
                    ?: FindSavingsProgress::class.java.getDeclaredConstructor(
                        Float::class.javaObjectType,
                        List::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Float::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        // Stores the constructor so later calls skip getDeclaredConstructor.
                        this.constructorRef = it
                    }
            // The arguments must match the looked-up signature in order: the five field values,
            // then the int mask, then null in the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                startPrice,
                results,
                currentCouponIndex,
                totalCoupons,
                progress,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: FindSavingsProgress?,
    ) {
        // Null is refused; callers wrap the adapter with nullSafe to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written even for null fields, and the writer's serializeNulls setting
        // decides whether those nulls appear in the output.
        writer.beginObject()
        writer.name("startPrice")
        nullableFloatAdapter.toJson(
            writer,
            value.startPrice,
        )
        writer.name("results")
        nullableListOfStoreDealFSAdapter.toJson(
            writer,
            value.results,
        )
        writer.name("currentCouponIndex")
        nullableIntAdapter.toJson(
            writer,
            value.currentCouponIndex,
        )
        writer.name("totalCoupons")
        nullableIntAdapter.toJson(
            writer,
            value.totalCoupons,
        )
        writer.name("progress")
        nullableFloatAdapter.toJson(
            writer,
            value.progress,
        )
        writer.endObject()
    }
}

/*
 * Reads and writes Gold JSON with four int keys, any of which may be missing. fromJson reads the
 * keys in any order, rejects a key whose value comes back null and clears one mask bit per key
 * seen. If all four keys appeared, it calls the normal constructor. Otherwise it calls a cached
 * reflective constructor that takes the mask, so each missing key gets its declared default of
 * zero. toJson always writes all four keys in a fixed order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter in charge of the JSON parsing of the Moshi backed honey gold
 */
class GoldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Gold>() {
    /**
     * A key's position in this list is the index selectName returns and also picks the mask bit it
     * clears (1, 2, 4 or 8).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pointsAvailable",
        "pointsPendingDeposit",
        "pointsPendingWithdrawal",
        "pointsRedeemed"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pointsAvailable")

    /**
     * Filled by the first reflective lookup and reused by later fromJson calls.
     */
    @Volatile
    private var constructorRef: Constructor<Gold>? = null

    /**
     * A capacity of 26 fits "GeneratedJsonAdapter(" (21), "Gold" (4) and the closing bracket.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Gold").append(')')
    }

    @Suppress("ReturnCount")
    override fun fromJson(reader: JsonReader): Gold {
        // These zeros only fill the slots; for a missing key, the mask passed to the reflective
        // constructor decides the value.
        var pointsAvailable = 0
        var pointsPendingDeposit = 0
        var pointsPendingWithdrawal = 0
        var pointsRedeemed = 0
        // All bits start set, and each key seen clears its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result raises the Util.unexpectedNull error naming the field, rather
                    // than storing a value.
                    pointsAvailable = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pointsAvailable",
                        "pointsAvailable",
                        reader
                    )
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    pointsPendingDeposit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pointsPendingDeposit",
                        "pointsPendingDeposit",
                        reader
                    )
                    mask0 = mask0 and (2.inv())
                }

                2 -> {
                    pointsPendingWithdrawal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pointsPendingWithdrawal",
                        "pointsPendingWithdrawal",
                        reader
                    )
                    mask0 = mask0 and (4.inv())
                }

                3 -> {
                    pointsRedeemed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pointsRedeemed",
                        "pointsRedeemed",
                        reader
                    )
                    mask0 = mask0 and (8.inv())
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, so every key was present and no default is needed.
        if (mask0 == -16) {
            return Gold(
                pointsAvailable = pointsAvailable,
                pointsPendingDeposit = pointsPendingDeposit,
                pointsPendingWithdrawal = pointsPendingWithdrawal,
                pointsRedeemed = pointsRedeemed
            )
        } else {
            // The parameters are four ints, the mask and the marker type, matching the order of
            // the arguments below.
            val localConstructor: Constructor<Gold> = constructorRef
                ?: Gold::class.java.getDeclaredConstructor(
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // Example: {"pointsRedeemed":5} clears only bit 3, giving a mask of -9. Bits 0 to 2
            // stay set, so the first three counts take their default of 0 and pointsRedeemed is 5.
            return localConstructor.newInstance(
                pointsAvailable,
                pointsPendingDeposit,
                pointsPendingWithdrawal,
                pointsRedeemed,
                mask0,
                /* DefaultConstructorMarker */
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Gold?) {
        if (value == null) {
            // A null Gold is refused; callers that need nulls wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, so a value that was defaulted on read comes back out
        // explicitly as 0.
        writer.beginObject()
        writer.name("pointsAvailable")
        intAdapter.toJson(writer, value.pointsAvailable)
        writer.name("pointsPendingDeposit")
        intAdapter.toJson(writer, value.pointsPendingDeposit)
        writer.name("pointsPendingWithdrawal")
        intAdapter.toJson(writer, value.pointsPendingWithdrawal)
        writer.name("pointsRedeemed")
        intAdapter.toJson(writer, value.pointsRedeemed)
        writer.endObject()
    }
}

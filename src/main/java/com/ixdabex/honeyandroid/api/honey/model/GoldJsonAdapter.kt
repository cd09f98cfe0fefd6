/*
 * Maps Gold to and from JSON objects with Moshi, reading all four point counts through one
 * non-null Int adapter. fromJson clears a bit in a mask for each key it sees. When every key came,
 * it calls the constructor directly; otherwise it calls a cached, reflectively found defaults
 * constructor, passing the mask so unseen counts take their default of zero. An explicit JSON null
 * for any count throws instead of falling back to the default.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GoldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Gold>() {
    /**
     * Filled on the first partial object and reused afterwards; volatile so the cached reference
     * is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<Gold>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("pointsAvailable",
        "pointsPendingDeposit", "pointsPendingWithdrawal", "pointsRedeemed")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "pointsAvailable")

    public override fun fromJson(reader: JsonReader): Gold {
        var pointsAvailable: Int = 0
        var pointsPendingDeposit: Int = 0
        var pointsPendingWithdrawal: Int = 0
        var pointsRedeemed: Int = 0
        // Bits still set mark properties that were absent and take their defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Null is refused even though the property has a default: only an absent key
                    // yields zero.
                    pointsAvailable = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("pointsAvailable", "pointsAvailable", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    pointsPendingDeposit = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("pointsPendingDeposit", "pointsPendingDeposit", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    pointsPendingWithdrawal = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("pointsPendingWithdrawal", "pointsPendingWithdrawal", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    pointsRedeemed = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("pointsRedeemed", "pointsRedeemed", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means bits 0–3 were all cleared, so every key was present.
        if (mask == -16) {
            return Gold(
                pointsAvailable = pointsAvailable,
                pointsPendingDeposit = pointsPendingDeposit,
                pointsPendingWithdrawal = pointsPendingWithdrawal,
                pointsRedeemed = pointsRedeemed
            )
        } else {
            // Call the synthetic defaults constructor reflectively
            val localConstructor: Constructor<Gold> = this.constructorRef
                ?: Gold::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
                    Int::class.java, Int::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: {"pointsAvailable":5} leaves mask -2, so the call passes 5, 0, 0, 0, -2 and
            // null. Bits 1–3 are still set, so the constructor uses its zero defaults for the
            // other three. The lookup takes five primitive ints: four properties and the mask.
            return localConstructor.newInstance(
                pointsAvailable,
                pointsPendingDeposit,
                pointsPendingWithdrawal,
                pointsRedeemed,
                mask,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Gold?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pointsAvailable")
        // Every count is written, including zeros, so the output always has all four keys.
        intAdapter.toJson(writer, value_.pointsAvailable)
        writer.name("pointsPendingDeposit")
        intAdapter.toJson(writer, value_.pointsPendingDeposit)
        writer.name("pointsPendingWithdrawal")
        intAdapter.toJson(writer, value_.pointsPendingWithdrawal)
        writer.name("pointsRedeemed")
        intAdapter.toJson(writer, value_.pointsRedeemed)
        writer.endObject()
    }

    /**
     * 26 is the exact length of "GeneratedJsonAdapter(Gold)".
     */
    public override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Gold").append(')')
    }
}

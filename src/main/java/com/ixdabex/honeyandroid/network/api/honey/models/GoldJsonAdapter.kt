/*
 * Converts Gold to and from a JSON object with four integer keys, using Moshi's streaming API.
 * fromJson reads each known key through a shared Int adapter, rejects explicit nulls, and records
 * in a bit mask which keys were seen. It then builds Gold through the Kotlin default-arguments
 * constructor, which is found once by reflection and cached, so missing keys get the class's
 * defaults. toJson writes all four counts and throws on a null value.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("SpellCheckingInspection", "ConstPropertyName", "unused")
class GoldJsonAdapter(moshi: Moshi) : JsonAdapter<Gold>() {
    /**
     * Indexes 0 to 3 here match the when branches in fromJson and bits 0 to 3 of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pointsAvailable",
        "pointsPendingDeposit",
        "pointsPendingWithdrawal",
        "pointsRedeemed"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "pointsAvailable"
    )
    /**
     * Volatile, so a constructor looked up on one thread is seen by others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Gold>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "Gold" + ")"

    override fun fromJson(reader: JsonReader): Gold {
        var pointsAvailable: Int = 0
        var pointsPendingDeposit: Int = 0
        var pointsPendingWithdrawal: Int = 0
        var pointsRedeemed: Int = 0
        reader.beginObject()
        // All bits set means every parameter takes its default, and each key that is read clears
        // its own bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for this non-nullable Int throws the exception built by
                    // Util.unexpectedNull, rather than keeping the default.
                    pointsAvailable = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pointsAvailable",
                        "pointsAvailable", reader
                    )
                    // Clears bit 0. For example, with only pointsAvailable and pointsRedeemed
                    // present, mask0 ends as 0xfffffff6, so bits 1 and 2 stay set and those two
                    // counts use their defaults.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pointsPendingDeposit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pointsPendingDeposit",
                        "pointsPendingDeposit", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    pointsPendingWithdrawal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pointsPendingWithdrawal",
                        "pointsPendingWithdrawal", reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    pointsRedeemed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pointsRedeemed",
                        "pointsRedeemed", reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("DEPRECATION")
        val localConstructor: Constructor<Gold> = constructorRef ?: Gold::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Locals for missing keys hold 0 placeholders, which the constructor replaces wherever the
        // mask bit is set; the marker argument is null.
        return localConstructor.newInstance(
            pointsAvailable,
            pointsPendingDeposit,
            pointsPendingWithdrawal,
            pointsRedeemed,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Gold?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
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

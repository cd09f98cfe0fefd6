/*
 * Converts StoreCashbackOffer to and from JSON through Moshi. fromJson reads known keys into
 * locals and keeps a bitmask of which defaulted constructor parameters (active and isFlatFee)
 * actually appeared. When both appear it calls the primary constructor. Otherwise it reflectively
 * calls the synthetic defaults constructor, cached in constructorRef, so the class defaults fill
 * the missing ones. storeId is not a constructor parameter, so it is assigned after construction.
 * toJson writes all eight keys, including storeId, which the parcel form drops.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class StoreCashbackOfferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreCashbackOffer>() {

    /**
     * Indexes 0 to 7 here match the when branches in fromJson. storeId is index 7.
     */
    private val options = JsonReader.Options
            .of(
                "active", "minPercent", "maxPercent", "minFlatFee", "maxFlatFee", "isFlatFee",
                "fixedRatePercent", "storeId"
            )
    /**
     * The adapter targets primitive boolean, yet fromJson still checks its result for null. A JSON
     * null for active or isFlatFee throws unexpectedNull.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "active")
    /**
     * This adapter is shared by all five nullable float fields.
     */
    private val nullableFloatAdapter =
            moshi.adapter<Float>(Float::class.javaObjectType, emptySet(), "minPercent")
    private val nullableStringAdapter =
            moshi.adapter<String>(String::class.java, emptySet(), "storeId")

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("StoreCashbackOffer").append(')')
        }

    /**
     * Volatile makes a constructor cached by one thread visible to others. If two threads race,
     * both may look the constructor up, and the result is the same either way.
     */
    @Volatile
    private var constructorRef: Constructor<StoreCashbackOffer>? = null

    override fun fromJson(reader: JsonReader): StoreCashbackOffer {
        // Not a constructor parameter; applied to the result only when present in the JSON.
        var storeId: String? = null
        var storeIdSet = false

        // These false values are only placeholders. When a key is absent, its mask bit stays set
        // and the defaults constructor uses the class default instead.
        var active: Boolean? = false
        var minPercent: Float? = null
        var maxPercent: Float? = null
        var minFlatFee: Float? = null
        var maxFlatFee: Float? = null
        var isFlatFee: Boolean? = false
        var fixedRatePercent: Float? = null
        reader.beginObject()
        // A cleared bit marks a defaulted parameter that was read from the JSON.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    active = booleanAdapter.fromJson(reader)
                    if (active == null) {
                        throw Util.unexpectedNull("active", "active", reader)
                    }
                    // Clears bit 0 because active is parameter 0.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Float fields have no defaults, so they need no mask bit. An absent key and a
                    // JSON null both leave the field null.
                    minPercent = nullableFloatAdapter.fromJson(reader)
                }
                2 -> {
                    maxPercent = nullableFloatAdapter.fromJson(reader)
                }
                3 -> {
                    minFlatFee = nullableFloatAdapter.fromJson(reader)
                }
                4 -> {
                    maxFlatFee = nullableFloatAdapter.fromJson(reader)
                }
                5 -> {
                    isFlatFee = booleanAdapter.fromJson(reader)
                    if (isFlatFee == null) {
                        throw Util.unexpectedNull("isFlatFee", "isFlatFee", reader)
                    }
                    // Clears bit 5 (0x20) because isFlatFee is parameter 5.
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                6 -> {
                    fixedRatePercent = nullableFloatAdapter.fromJson(reader)
                }
                7 -> {
                    // storeIdSet records that the key was present, even if its value was null.
                    storeId = nullableStringAdapter.fromJson(reader)
                    storeIdSet = true
                }
            }
        }
        reader.endObject()
        // 0xffffffde is -1 with bits 0 and 5 cleared, meaning both active and isFlatFee were read.
        // For example, JSON containing only "active":true leaves the mask at 0xfffffffe, which
        // does not match. The reflective path then runs with bit 5 set, and isFlatFee gets its
        // class default.
        @Suppress("ComplexRedundantLet") val result = if (mask1 == 0xffffffde.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            StoreCashbackOffer(
                active = active!!,
                minPercent = minPercent,
                maxPercent = maxPercent,
                minFlatFee = minFlatFee,
                maxFlatFee = maxFlatFee,
                isFlatFee = isFlatFee!!,
                fixedRatePercent = fixedRatePercent
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?:
                    (StoreCashbackOffer::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType, Float::class.javaObjectType,
                        Float::class.javaObjectType, Float::class.javaObjectType,
                        Float::class.javaObjectType, Boolean::class.javaPrimitiveType,
                        Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    })
            // mask1 tells the defaults constructor which arguments to replace with defaults. The
            // trailing null fills the marker parameter.
            constructor.newInstance(
                active, minPercent, maxPercent, minFlatFee, maxFlatFee, isFlatFee,
                    fixedRatePercent, mask1, null
            )
        }
        // The result is built first, then storeId is applied only if the key appeared in the JSON.
        return result.also { if (storeIdSet) { it.storeId = storeId } }
    }

    override fun toJson(writer: JsonWriter, value_: StoreCashbackOffer?) {
        if (value_ == null) {
            // Null input is refused here. Callers that need null support must use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("minPercent")
        nullableFloatAdapter.toJson(writer, value_.minPercent)
        writer.name("maxPercent")
        nullableFloatAdapter.toJson(writer, value_.maxPercent)
        writer.name("minFlatFee")
        nullableFloatAdapter.toJson(writer, value_.minFlatFee)
        writer.name("maxFlatFee")
        nullableFloatAdapter.toJson(writer, value_.maxFlatFee)
        writer.name("isFlatFee")
        booleanAdapter.toJson(writer, value_.isFlatFee)
        writer.name("fixedRatePercent")
        nullableFloatAdapter.toJson(writer, value_.fixedRatePercent)
        // storeId is always written, as a null value when unset. That lets fromJson restore it on
        // a round trip.
        writer.name("storeId")
        nullableStringAdapter.toJson(writer, value_.storeId)
        writer.endObject()
    }
}

/*
 * Reads and writes SearchHoneyGoldBonus as a JSON object of eight optional keys. Three nullable
 * adapters, one each for Boolean, Int and Float, cover all eight keys, and each is shared by every
 * field of its type. fromJson fills eight locals and a presence bitmask, then calls the cached
 * reflected constructor that accepts the mask. toJson writes the eight keys back in the same order
 * as the options list.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchHoneyGoldBonusJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHoneyGoldBonus>() {
    /**
     * The index of each name here is both its when branch below and the mask bit it clears, from
     * active at bit 0 to minFlatFee at bit 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active", "commissionFundedOffer", "flatFee", "goldGiven7d",
            "goldMaxPercent", "goldMinPercent", "maxFlatFee", "minFlatFee")

    /**
     * The boxed Boolean type is requested so the adapter's result can be null for the nullable
     * fields. active, commissionFundedOffer and flatFee all share it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "active")

    /**
     * This adapter also serves maxFlatFee and minFlatFee. The name argument only labels the
     * adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "goldGiven7d")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
            "goldMaxPercent")

    // Synthetic constructor that takes a bitmask of the absent fields so their defaults apply
    @Volatile
    private var constructorRef: Constructor<SearchHoneyGoldBonus>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("SearchHoneyGoldBonus")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SearchHoneyGoldBonus {
        var result0: Boolean? = null
        var result1: Boolean? = null
        var result2: Boolean? = null
        var result3: Int? = null
        var result4: Float? = null
        var result5: Float? = null
        var result6: Int? = null
        var result7: Int? = null
        // The low eight bits track the eight keys. Example: {"flatFee":true,"maxFlatFee":5} clears
        // bit 2 (0xfffffffb) and bit 6 (0xffffffbf), leaving 0xffffffbb. Every default in
        // SearchHoneyGoldBonus is null, so an absent key and an explicit null end up with the same
        // field value.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is consumed with its value so the loop can move on to
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    result0 = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    result1 = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    result2 = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    result3 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    result4 = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    result5 = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    result6 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    result7 = nullableIntAdapter.fromJson(reader)
                    // 0xffffff7f clears bit 7, the last bit in use. A ninth property would need
                    // bit 8 and a new branch.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // This parameter list must match the class's constructor order exactly: eight boxed
        // values, then the int mask and the marker. Adding or reordering a property means updating
        // this list, the newInstance arguments, the options and the mask constants together.
        val localConstructor: Constructor<SearchHoneyGoldBonus> = this.constructorRef
                ?: SearchHoneyGoldBonus::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
                        Float::class.javaObjectType, Float::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments go in the same order as the parameter types above, with mask0 last before
        // null, which fills the marker parameter.
        return localConstructor.newInstance(
                result0,
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                result7,
                mask0,
                null,
        )
    }

    /**
     * Only a null SearchHoneyGoldBonus is rejected. Null properties are still written under their
     * key through the shared adapters, in options order.
     */
    override fun toJson(writer: JsonWriter, value: SearchHoneyGoldBonus?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value.active)
        writer.name("commissionFundedOffer")
        nullableBooleanAdapter.toJson(writer, value.commissionFundedOffer)
        writer.name("flatFee")
        nullableBooleanAdapter.toJson(writer, value.flatFee)
        writer.name("goldGiven7d")
        nullableIntAdapter.toJson(writer, value.goldGiven7d)
        writer.name("goldMaxPercent")
        nullableFloatAdapter.toJson(writer, value.goldMaxPercent)
        writer.name("goldMinPercent")
        nullableFloatAdapter.toJson(writer, value.goldMinPercent)
        writer.name("maxFlatFee")
        nullableIntAdapter.toJson(writer, value.maxFlatFee)
        writer.name("minFlatFee")
        nullableIntAdapter.toJson(writer, value.minFlatFee)
        writer.endObject()
    }
}

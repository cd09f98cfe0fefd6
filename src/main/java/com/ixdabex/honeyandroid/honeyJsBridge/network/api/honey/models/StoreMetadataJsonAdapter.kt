/*
 * Converts `StoreMetadata` to and from JSON with Moshi, mapping the prefixed JSON keys to the
 * class's properties. Every property has a default, so `fromJson` only tracks which keys appeared,
 * using one mask bit each. When all five keys are present it calls the constructor directly;
 * otherwise it calls the defaults constructor found by reflection and cached in `constructorRef`.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreMetadata>() {
    /**
     * The order gives the indexes 0 to 4 used in `fromJson` and the mask bits 0 to 4, so it must
     * stay in step with both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "androidFSEnabled",
            "pns_disableDac",
            "pns_siteCodeMax",
            "pns_siteCodeMax_mobile",
            "pns_overrideShopify"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "androidFSEnabled"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "disableDac"
        )

    /**
     * Shared by `siteCodeMax` and `siteCodeMaxMobile`.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "siteCodeMax"
        )

    @Volatile
    private var constructorRef: Constructor<StoreMetadata>? = null

    /**
     * The capacity 35 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 13 for "StoreMetadata" and 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("StoreMetadata")
        append(')')
    }

    override fun fromJson(reader: JsonReader): StoreMetadata {
        var androidFSEnabled: Boolean? = null
        var disableDac: String? = null
        var siteCodeMax: Int? = null
        var siteCodeMaxMobile: Int? = null
        var overrideShopify: String? = null
        // A bit stays set for each defaulted property missing from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    androidFSEnabled = nullableBooleanAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so `androidFSEnabled` becomes
                    // null and does not fall back to its default of false.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    disableDac = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    siteCodeMax = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    siteCodeMaxMobile = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    overrideShopify = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared, which is `~0x1F`. It means all five keys appeared,
        // so no default is needed.
        if (mask == -32) {
            return StoreMetadata(
                androidFSEnabled = androidFSEnabled,
                disableDac = disableDac,
                siteCodeMax = siteCodeMax,
                siteCodeMaxMobile = siteCodeMaxMobile,
                overrideShopify = overrideShopify
            )
        } else {
            // For example, the input {"pns_siteCodeMax":3} clears only bit 2, giving a mask of -5.
            // The defaults constructor then sets `androidFSEnabled` to false and the other three
            // properties to null, while `siteCodeMax` is 3.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<StoreMetadata>? = this.constructorRef
            if (localConstructor == null) {
                // The types must follow `StoreMetadata`'s parameter order, then the `Int` mask,
                // then the marker type. The nullable `Boolean` and `Int` are matched as their
                // boxed Java types.
                localConstructor = StoreMetadata::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor!!
            }
            return localConstructor!!.newInstance(
                androidFSEnabled,
                disableDac,
                siteCodeMax,
                siteCodeMaxMobile,
                overrideShopify,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StoreMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("androidFSEnabled")
        nullableBooleanAdapter.toJson(writer, value.androidFSEnabled)
        writer.name("pns_disableDac")
        nullableStringAdapter.toJson(writer, value.disableDac)
        writer.name("pns_siteCodeMax")
        nullableIntAdapter.toJson(writer, value.siteCodeMax)
        writer.name("pns_siteCodeMax_mobile")
        nullableIntAdapter.toJson(writer, value.siteCodeMaxMobile)
        writer.name("pns_overrideShopify")
        nullableStringAdapter.toJson(writer, value.overrideShopify)

        writer.endObject()
    }
}

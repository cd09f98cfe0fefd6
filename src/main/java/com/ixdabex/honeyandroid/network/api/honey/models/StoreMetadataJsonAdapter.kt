/*
 * Reads and writes StoreMetadata as a JSON object of four optional fields, three of them under
 * pns_-prefixed keys. fromJson records in a bitmask which keys appeared. It passes that mask to
 * StoreMetadata's default-argument constructor, which is looked up by reflection once and cached,
 * so missing keys keep the class defaults.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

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
     * A field's position in this table is both the selectName result and the mask bit it clears,
     * matching the constructor's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "androidFSEnabled", "pns_disableDac", "pns_siteCodeMax", "pns_overrideShopify"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "androidFSEnabled")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "disableDac")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "siteCodeMax")

    @Volatile
    private var constructorRef: Constructor<StoreMetadata>? = null
    override fun fromJson(reader: JsonReader): StoreMetadata {
        var androidFSEnabled: Boolean? = null
        var disableDac: String? = null
        var siteCodeMax: Int? = null
        var overrideShopify: String? = null
        // Each cleared bit marks a parameter read from JSON, so its default is not applied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    androidFSEnabled = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 0. With {}, mask0 stays -1 and androidFSEnabled becomes its
                    // default false. With {"androidFSEnabled": null}, the bit is cleared and the
                    // field keeps null.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    disableDac = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    // Clears bit 2 (value 4). siteCodeMax defaults to null, so a JSON null and an
                    // absent key give the same result.
                    siteCodeMax = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    overrideShopify = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Integer::class.java is the boxed type for the nullable siteCodeMax, while Integer.TYPE
        // is the primitive int mask. Swapping them would make the lookup fail.
        val localConstructor: Constructor<StoreMetadata> = this.constructorRef
            ?: StoreMetadata::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType, String::class.java, Integer::class.java,
                String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // No field is required, so even an empty object builds a value; the final null fills the
        // marker slot.
        return localConstructor.newInstance(
            androidFSEnabled,
            disableDac,
            siteCodeMax,
            overrideShopify,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreMetadata?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes the JSON key names, not the Kotlin property names, so the output reads back
        // through fromJson.
        writer.name("androidFSEnabled")
        nullableBooleanAdapter.toJson(writer, value.androidFSEnabled)
        writer.name("pns_disableDac")
        nullableStringAdapter.toJson(writer, value.disableDac)
        writer.name("pns_siteCodeMax")
        nullableIntAdapter.toJson(writer, value.siteCodeMax)
        writer.name("pns_overrideShopify")
        nullableStringAdapter.toJson(writer, value.overrideShopify)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StoreMetadata)"
    }
}

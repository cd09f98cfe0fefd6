/*
 * Converts StoreMetadata to and from JSON with Moshi, mapping the Kotlin names disableDac and
 * siteCodeMax to the JSON keys pns_disableDac and pns_siteCodeMax. fromJson records in mask0 which
 * of the three properties appeared. It then builds the object directly when all three are present,
 * or through a cached reflective defaults constructor otherwise. toJson writes all three keys.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<StoreMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("androidFSEnabled", "pns_disableDac",
            "pns_siteCodeMax")

    /**
     * Boxed Boolean and Int adapters, chosen through javaObjectType, let every property here
     * accept JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "androidFSEnabled")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "disableDac")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "siteCodeMax")

    @Volatile
    private var constructorRef: Constructor<StoreMetadata>? = null

    override fun fromJson(reader: JsonReader): StoreMetadata {
        var androidFSEnabled: Boolean? = null
        var disableDac: String? = null
        var siteCodeMax: Int? = null
        // Bits 0 to 2 stand for androidFSEnabled, disableDac and siteCodeMax, and a bit still set
        // after the loop makes the constructor use that parameter's default. No property is
        // required, so an empty object yields all defaults.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    androidFSEnabled = nullableBooleanAdapter.fromJson(reader)
                    // A JSON null clears the bit too, so an explicit null for androidFSEnabled
                    // stays null rather than taking the default false.
                    mask0 = mask0 and (0x00000001 as Int).inv()
                }
                1 -> {
                    disableDac = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002 as Int).inv()
                }
                2 -> {
                    siteCodeMax = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004 as Int).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three bits were cleared. Example: with only pns_siteCodeMax
        // present, mask0 is 0xfffffffb, bits 0 and 1 remain set, and the reflective path gives
        // androidFSEnabled false and disableDac null.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return StoreMetadata(androidFSEnabled, disableDac, siteCodeMax)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<StoreMetadata> = this.constructorRef ?:
                    StoreMetadata::class.java.getDeclaredConstructor(
                    java.lang.Boolean::class.java, java.lang.String::class.java, java.lang.Integer::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The three values go in declaration order, followed by the mask and null for the
            // marker parameter of the synthetic constructor.
            return localConstructor.newInstance(androidFSEnabled, disableDac, siteCodeMax, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoreMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("androidFSEnabled")
        nullableBooleanAdapter.toJson(writer, value_.androidFSEnabled)
        writer.name("pns_disableDac")
        nullableStringAdapter.toJson(writer, value_.disableDac)
        writer.name("pns_siteCodeMax")
        nullableIntAdapter.toJson(writer, value_.siteCodeMax)
        writer.endObject()
    }

    /**
     * 35 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 13 for
     * StoreMetadata and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("StoreMetadata").append(')')
        }
}

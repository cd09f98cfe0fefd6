/*
 * Reads and writes SdataStore as JSON with keys id, name and num_coupons, each of which may be
 * null. fromJson accepts explicit nulls and skips unknown keys. It records in a mask which of name
 * and num_coupons were present, so the constructor falls back to the class defaults for those two
 * when absent. The reflective constructor is found once and cached in a volatile field. toJson
 * writes all three keys; whether a null value is emitted depends on the writer's serializeNulls
 * setting.
 */
package com.ixdabex.honeyandroid.network.api.honey.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
internal class NetworkSdataEvent_SdataStoreJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSdataEvent.SdataStore>() {

    /**
     * Indices returned by selectName are 0 for id, 1 for name and 2 for num_coupons.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "num_coupons")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Uses the boxed Integer type so a JSON null reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "num_coupons")

    @Volatile
    private var constructorRef: Constructor<NetworkSdataEvent.SdataStore>? = null

    override fun fromJson(reader: JsonReader): NetworkSdataEvent.SdataStore {
        var id: String? = null
        var name: String? = null
        var numCoupons: Int? = null

        // Bit 1 (value 2) marks name and bit 2 (value 4) marks num_coupons, while bit 0 is never
        // cleared here. Example: {"name":"x"} gives -3, and adding num_coupons gives -7.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value and an absent key both leave id null; there is no required
                    // check for it.
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    numCoupons = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<NetworkSdataEvent.SdataStore>? = this.constructorRef
        // Int appears twice: boxed for num_coupons and primitive for the mask, matching the
        // constructor's parameter types; the marker argument is passed as null.
        val constructor = localConstructor ?: NetworkSdataEvent.SdataStore::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // An explicit null for name still clears its bit, so the object gets null rather than the
        // default; only an absent key uses the default.
        return constructor.newInstance(id, name, numCoupons, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: NetworkSdataEvent.SdataStore?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("num_coupons")
        nullableIntAdapter.toJson(writer, value.num_coupons)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkSdataEvent.SdataStore)"
}

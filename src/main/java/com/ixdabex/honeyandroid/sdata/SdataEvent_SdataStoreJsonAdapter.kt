/*
 * Reads and writes the store object as JSON with Moshi. fromJson matches each key against a fixed
 * option list and keeps the values in locals. It records in a bit mask which defaultable
 * properties appeared. If name and num_coupons were both present it calls the primary constructor;
 * otherwise it calls the Kotlin defaults constructor by reflection and caches that constructor.
 * toJson writes the three keys in a fixed order and rejects a null value.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SdataEvent_SdataStoreJsonAdapter(moshi: Moshi) : JsonAdapter<SdataEvent.SdataStore>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "num_coupons")
    /**
     * One nullable String adapter serves both id and name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The boxed Integer type lets num_coupons be null as well as absent.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "num_coupons")
    /**
     * Filled by the first fromJson call that needs the defaults constructor and reused by later
     * calls.
     */
    @Volatile
    private var constructorRef: Constructor<SdataEvent.SdataStore>? = null
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): SdataEvent.SdataStore {
        reader.beginObject()
        var __id: String? = null
        var __name: String? = null
        var __numCoupons: Int? = null
        // A set bit means the property was absent and keeps its default value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Reading id clears no bit, so id never affects the mask check below.
                0 -> __id = nullableStringAdapter.fromJson(reader)
                1 -> {
                    __name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    __numCoupons = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                -1 -> {
                    // Unknown keys are consumed together with their values and dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 0x2 and 0x4 cleared, meaning both name and num_coupons were read.
        // JSON holding only name leaves the mask at -3, which sends it down the reflective path.
        if (mask == -7) {
            return SdataEvent.SdataStore(
                id = __id,
                name = __name,
                num_coupons = __numCoupons
            )
        }
        // Some properties are missing, so the synthetic defaults constructor fills them in.
        val localConstructor: Constructor<SdataEvent.SdataStore> = constructorRef
            ?: SdataEvent.SdataStore::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask tells the defaults constructor which arguments to replace with defaults; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(__id, __name, __numCoupons, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SdataEvent.SdataStore?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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

    /**
     * 43 is the exact length of the text built here.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SdataEvent.SdataStore").append(')')
    }
}

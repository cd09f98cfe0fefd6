/*
 * Converts PNStore to and from JSON with Moshi, reading and writing all four fields through one
 * nullable string adapter. fromJson records in a bit mask which keys appeared. It calls the plain
 * constructor when all four did and a cached reflective defaults constructor otherwise. toJson
 * writes the four keys in a fixed order.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PNStoreJsonAdapter(moshi: Moshi) : JsonAdapter<PNStore>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "name",
        "label",
        "country"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<PNStore>? = null

    /**
     * 29 is the exact length: 21 for the prefix, 7 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("PNStore").append(')')
    }

    override fun fromJson(reader: JsonReader): PNStore {
        var id: String? = null
        var name: String? = null
        var label: String? = null
        var country: String? = null
        // Bits 0 to 3 match id, name, label and country. Each read clears its bit even when the
        // JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four bits were cleared. With only id and country present, mask0 is
        // 0xfffffff6 and the defaults path below is taken.
        if (mask0 == 0xfffffff0.toInt()) {
            // Every parameter with a default value was read, so the constructor is called directly.
            return PNStore(
                id = id,
                name = name,
                label = label,
                country = country
            )
        }
        // Synthetic constructor taking the four strings, an int mask and a marker, looked up once
        // and then cached.
        val constructorLocal = this.constructorRef ?:
        PNStore::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Arguments whose bit is still set in mask0 are replaced by the constructor's defaults;
        // the final null fills the marker slot.
        return constructorLocal.newInstance(id, name, label, country, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PNStore?) {
        if (value == null) {
            // A null store must be handled by the caller, for example by wrapping this adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.endObject()
    }
}

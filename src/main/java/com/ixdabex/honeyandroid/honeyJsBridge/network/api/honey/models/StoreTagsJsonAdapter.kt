/*
 * Converts StoreTags to and from a JSON object with the optional string keys storeTag and
 * storeTagType. fromJson records in a bitmask which keys appeared. When both appeared it calls the
 * two-argument constructor. Otherwise it uses the Kotlin defaults constructor, looked up once by
 * reflection and kept in constructorRef. toJson always writes both keys in a fixed order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class StoreTagsJsonAdapter(moshi: Moshi) : JsonAdapter<StoreTags>() {
    /**
     * selectName returns the index into this list, so 0 means storeTag and 1 means storeTagType,
     * and the when branches in fromJson depend on this order. Unknown keys give -1 and are
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeTag", "storeTagType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "storeTag")

    /**
     * Filled on the first read that lacks a key. Two threads may both look it up, and either
     * result reflects the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StoreTags>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("StoreTags").append(')')
    }

    override fun fromJson(reader: JsonReader): StoreTags {
        var storeTag: String? = null
        var storeTagType: String? = null
        // Every bit starts set, and reading a key clears its bit. A bit still set tells the
        // defaults constructor to use that parameter's default. An explicit JSON null still clears
        // the bit, so the null replaces the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    storeTag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    storeTagType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared. For example, {"storeTag":"a"} leaves mask0 at -2, so
        // the reflective path runs and storeTagType takes its declared default.
        if (mask0 == 0xfffffffc.toInt()) {
            return StoreTags(storeTag, storeTagType)
        } else {
            val localConstructor: Constructor<StoreTags>? = this.constructorRef
            val localConstructorFinal: Constructor<StoreTags> = localConstructor ?:
                    StoreTags::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructorFinal.newInstance(storeTag, storeTagType, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: StoreTags?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeTag")
        nullableStringAdapter.toJson(writer, value.storeTag)
        writer.name("storeTagType")
        nullableStringAdapter.toJson(writer, value.storeTagType)
        writer.endObject()
    }
}

/*
 * Converts StoreTags to and from a JSON object with the keys storeTag and storeTagType, each
 * handled as a nullable string. fromJson records in a bitmask which of the two keys appeared, and
 * calls the plain constructor only when both did. Otherwise it passes the mask to a defaults
 * constructor that is found by reflection once and then cached. toJson writes both keys in a fixed
 * order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreTagsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreTags>() {
    /**
     * The order sets selectName's results: 0 for storeTag, 1 for storeTagType, and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeTag", "storeTagType")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "storeTag")
    @Volatile
    private var constructorRef: Constructor<StoreTags>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StoreTags)"

    override fun fromJson(reader: JsonReader): StoreTags? {
        var storeTag: String? = null
        var storeTagType: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    storeTag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    storeTagType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only storeTag clears bit 0, leaving 0xfffffffe, so bit 1 stays set
        // and storeTagType takes its default. A key sent as JSON null still counts as present.
        if (mask0 == 0xfffffffc.toInt()) {
            return StoreTags(storeTag, storeTagType)
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            val localConstructor: Constructor<StoreTags> = this.constructorRef
                ?: StoreTags::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(storeTag, storeTagType, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoreTags?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeTag")
        nullableStringAdapter.toJson(writer, value_.storeTag)
        writer.name("storeTagType")
        nullableStringAdapter.toJson(writer, value_.storeTagType)
        writer.endObject()
    }
}

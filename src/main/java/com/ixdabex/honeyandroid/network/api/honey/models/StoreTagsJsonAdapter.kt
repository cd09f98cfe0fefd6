/*
 * Converts StoreTags to and from a JSON object with keys storeTag and storeTagType, reusing one
 * nullable String adapter from the given Moshi instance for both values. Reading matches each key
 * against a prebuilt options table by index and skips unknown keys. A key that is absent or null
 * leaves its field null.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StoreTagsJsonAdapter(moshi: Moshi) : JsonAdapter<StoreTags>() {
    private val options: JsonReader.Options = JsonReader.Options.of("storeTag", "storeTagType")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "storeTag")
    override fun toString(): String {
        return "GeneratedJsonAdapter(StoreTags)"
    }

    override fun fromJson(reader: JsonReader): StoreTags {
        var storeTag: String? = null
        var storeTagType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the order in options: 0 is storeTag and 1 is storeTagType. On -1 the
            // name has not been consumed, so it is skipped along with its value.
            when (reader.selectName(options)) {
                0 -> storeTag = nullableStringAdapter.fromJson(reader)
                1 -> storeTagType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StoreTags(
                storeTag = storeTag,
                storeTagType = storeTagType
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreTags?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeTag")
        nullableStringAdapter.toJson(writer, value.storeTag)
        writer.name("storeTagType")
        nullableStringAdapter.toJson(writer, value.storeTagType)
        writer.endObject()
    }
}

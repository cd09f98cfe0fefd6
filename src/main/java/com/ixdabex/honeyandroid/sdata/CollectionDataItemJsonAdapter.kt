/*
 * Converts CollectionDataItem to and from JSON with Moshi. fromJson walks the object's names,
 * keeps the last img_url value it meets and skips every other name, then builds the item. toJson
 * writes the single img_url field. Both directions share one nullable String adapter that is
 * obtained from the Moshi instance at construction.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CollectionDataItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollectionDataItem>() {
    /**
     * Name table for selectName: index 0 matches img_url, and any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("img_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "img_url")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CollectionDataItem").append(')')
    }

    override fun fromJson(reader: JsonReader): CollectionDataItem {
        // Stays null when img_url is absent or JSON null, so both cases give a null img_url.
        var imgUrl1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> imgUrl1 = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CollectionDataItem(
            img_url = imgUrl1,
        )
    }

    /**
     * Rejects a null item; otherwise it always emits the img_url name.
     */
    override fun toJson(writer: JsonWriter, value_: CollectionDataItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("img_url")
        nullableStringAdapter.toJson(writer, value_.img_url)
        writer.endObject()
    }
}

/*
 * Converts ExploreAllStoreInteraction.Tab to and from a JSON object with the keys name and
 * position, both optional and nullable. fromJson collects whichever keys appear, skips unknown
 * ones and passes null for any that are absent, so an empty object {} yields a Tab with both
 * fields null. toJson always writes both keys.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExploreAllStoreInteraction_TabJsonAdapter(moshi: Moshi) : JsonAdapter<ExploreAllStoreInteraction.Tab>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "position")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, so a JSON null for position
     * reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

    override fun fromJson(reader: JsonReader): ExploreAllStoreInteraction.Tab {
        var name: String? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> position = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ExploreAllStoreInteraction.Tab(
                name = name,
                position = position
        )
    }

    /**
     * A null Tab throws here; callers that need null support wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ExploreAllStoreInteraction.Tab?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(52) {
            append("GeneratedJsonAdapter(")
            append("ExploreAllStoreInteraction.Tab")
            append(')')
        }
    }
}

/*
 * Converts StoreDealMeta values to and from JSON objects through Moshi. fromJson matches each name
 * against a two-entry option table and reads both flags with one shared nullable Boolean adapter,
 * skipping any other key. toJson writes the same two names back in the same order. Neither field
 * is required, so an absent key and an explicit null both give null.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StoreDealMetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreDealMeta>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("freeShipping", "freeDelivery")

    /**
     * One adapter serves both flags; the "freeShipping" argument is only a field label.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "freeShipping")


    override fun fromJson(reader: JsonReader): StoreDealMeta {
        var freeShipping: Boolean? = null
        var freeDelivery: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> freeShipping = nullableBooleanAdapter.fromJson(reader)
                1 -> freeDelivery = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values pass through unchecked, so an empty object {} yields StoreDealMeta with both
        // fields null.
        return StoreDealMeta(
                freeShipping = freeShipping,
                freeDelivery = freeDelivery
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreDealMeta?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("freeShipping")
        nullableBooleanAdapter.toJson(writer, value.freeShipping)

        writer.name("freeDelivery")
        nullableBooleanAdapter.toJson(writer, value.freeDelivery)

        writer.endObject()

    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StoreDealMeta)"
    }
}

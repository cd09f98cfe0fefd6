/*
 * Converts CarouselCardItem to and from JSON with Moshi. It holds three field adapters, and one
 * nullable Int adapter serves both numeric fields. Only id is required. The title, imageResourceId
 * and backgroundColorId fields accept JSON null or may be left out, and then become null. Keys not
 * in the options list are skipped with their values.
 */
package com.ixdabex.honeyandroid.api.honey.model

import app.ui.common2.StringResourceModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarouselCardItemJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselCardItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "imageResourceId",
            "backgroundColorId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "id")

    private val nullableStringResourceModelAdapter: JsonAdapter<StringResourceModel?> =
            moshi.adapter(StringResourceModel::class.java, setOf(), "title")

    /**
     * Int::class.javaObjectType is the boxed Integer, so a JSON null reads as null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, setOf(), "imageResourceId")

    /**
     * The capacity 38 is the exact length of the result: 21 characters of prefix, 16 of class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("CarouselCardItem")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CarouselCardItem {
        var id: String? = null
        var title: StringResourceModel? = null
        var imageResourceId: Int? = null
        var backgroundColorId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id fails right away; an absent id is caught only after the object closes.
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> title = nullableStringResourceModelAdapter.fromJson(reader)
                2 -> imageResourceId = nullableIntAdapter.fromJson(reader)
                3 -> backgroundColorId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional fields that never appeared are passed as null, which matches the data class
        // defaults.
        return CarouselCardItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title,
                imageResourceId = imageResourceId,
                backgroundColorId = backgroundColorId
        )
    }

    /**
     * All four names are written every time, in declaration order, whether or not the optional
     * values are null.
     */
    override fun toJson(writer: JsonWriter, value: CarouselCardItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringResourceModelAdapter.toJson(writer, value.title)
        writer.name("imageResourceId")
        nullableIntAdapter.toJson(writer, value.imageResourceId)
        writer.name("backgroundColorId")
        nullableIntAdapter.toJson(writer, value.backgroundColorId)
        writer.endObject()
    }
}

/*
 * Converts EventCategory to and from a JSON object with the keys name and position, handing each
 * value to an adapter taken from the Moshi instance. Reading matches keys against a prebuilt
 * options table and keeps the last value seen for a repeated key. It skips unknown keys and builds
 * the object only after the whole JSON object has been consumed.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<EventCategory>() {

    /**
     * Each key's index here is the case number that selectName returns in fromJson, so this order
     * must match the when branches.
     */
    private val options = JsonReader.Options.of("name", "position")
    private val stringAdapter = moshi.adapter<String>(String::class.java, setOf<Annotation>(), "name")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, setOf<Annotation>(), "position")

    /**
     * A capacity of 35 fits the 20 characters of the first piece plus the 15 of the second.
     */
    override fun toString() = buildString(capacity = 35) {
        append("GeneratedJsonAdapter"); append("(EventCategory)")
    }

    override fun fromJson(reader: JsonReader): EventCategory {
        var name: String? = null
        var position: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A key that never appeared throws missingProperty here, whereas a key present with a JSON
        // null already threw unexpectedNull inside the loop.
        return EventCategory(
                name ?: throw Util.missingProperty("name", "name", reader),
                position ?: throw Util.missingProperty("position", "position", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}

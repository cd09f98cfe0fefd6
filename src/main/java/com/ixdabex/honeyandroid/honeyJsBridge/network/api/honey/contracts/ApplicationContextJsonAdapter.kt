/*
 * Converts ApplicationContext to and from a JSON object with the string fields name and value. One
 * String adapter, obtained from the given Moshi, serves both fields. Reading accepts the keys in
 * any order, ignores unknown keys, and fails when either field is missing or null.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```json
 * {
 *   "name": "theName",
 * 	  "value": "theValue"
 * }
 * ```
 */
class ApplicationContextJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationContext>() {
    /**
     * The indexes here drive the when branches in fromJson: 0 is name and 1 is value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter")
        append('(').append("ApplicationContext").append(')')
    }

    /**
     * Fields are gathered into nullable locals and checked only after endObject, so a key that
     * appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ApplicationContext {
        reader.beginObject()
        var nameAttr: String? = null
        var valueAttr: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value is skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> nameAttr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                1 -> valueAttr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__",
                    "value",
                    reader
                )
            }
        }
        reader.endObject()

        // Both fields are required; an absent one raises missingProperty naming its JSON key.
        nameAttr ?: throw Util.missingProperty("name", "name", reader)
        valueAttr ?: throw Util.missingProperty("value__", "value", reader)

        return ApplicationContext(name = nameAttr, value = valueAttr)
    }

    /**
     * A null argument throws instead of writing JSON null. Fields are always written in the order
     * name, then value.
     */
    override fun toJson(writer: JsonWriter, value_: ApplicationContext?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("value")
        stringAdapter.toJson(writer, value_.value)

        writer.endObject()
    }
}

/*
 * Converts SizeMenu trees to and from JSON objects with Moshi. fromJson reads keys in any order
 * and skips unknown ones. It requires a non-null label but accepts a missing or null children
 * list. children go through a list adapter whose elements are SizeMenu again, so nested menus are
 * handled by the same kind of adapter at every level. toJson writes label and then children, and
 * rejects a null value.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SizeMenuJsonAdapter(moshi: Moshi) : JsonAdapter<SizeMenu>() {
    /**
     * Each name's position here is the index selectName returns, which picks the branch in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "label",
            "children"
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "label"
        )
    /**
     * The list's element type is SizeMenu, so every nested child object is parsed and written by a
     * SizeMenu adapter obtained from Moshi.
     */
    private val nullableListOfSizeMenuAdapter: JsonAdapter<List<SizeMenu>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SizeMenu::class.java
            ),
            emptySet(),
            "children"
        )

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(SizeMenu)") }


    override fun fromJson(reader: JsonReader): SizeMenu {
        reader.beginObject()
        var label: String? = null
        // children stays null when the key is absent, which the constructor accepts.
        var children: List<SizeMenu>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    if (fromJson != null) {
                        label = fromJson
                    } else {
                        // An explicit JSON null for label fails here, while a missing label fails
                        // after the loop.
                        throw Util.unexpectedNull(
                            "label",
                            "label",
                            reader
                        )
                    }
                }

                // A JSON null or empty list is stored as given, with no error.
                1 -> children = nullableListOfSizeMenuAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SizeMenu(
            children,
            label ?: throw Util.missingProperty(
                "label",
                "label",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: SizeMenu?) {
        if (value == null) {
            // Null values are rejected; callers needing them must wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("children")
        nullableListOfSizeMenuAdapter.toJson(writer, value.children)
        writer.endObject()
    }
}

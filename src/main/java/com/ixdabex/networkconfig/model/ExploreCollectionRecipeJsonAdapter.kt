/*
 * Converts between ExploreCollectionRecipe and a two-field JSON object with Moshi. No parameter
 * has a default, so fromJson calls the primary constructor directly, with no bit mask and no
 * reflection. collectionRecipeId is required, and title may be null or absent.
 */
package com.ixdabex.networkconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ExploreCollectionRecipeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExploreCollectionRecipe>() {
    /**
     * Indexes 0 and 1 are the values selectName returns for these names in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("collectionRecipeId", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "collectionRecipeId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ExploreCollectionRecipe {
        var collectionRecipeId: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here, while an absent key fails after endObject
                    // through missingProperty.
                    collectionRecipeId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "collectionRecipeId",
                            "collectionRecipeId",
                            reader,
                        )
                }
                // title stays null whether it is absent or given as null.
                1 ->
                    title = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"title":"x"} with no id throws, while {"collectionRecipeId":"a"} yields id a
        // and title null.
        return ExploreCollectionRecipe(
            collectionRecipeId = collectionRecipeId ?: throw Util.missingProperty(
                "collectionRecipeId",
                "collectionRecipeId",
                reader,
            ),
            title = title,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ExploreCollectionRecipe?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("collectionRecipeId")
        stringAdapter.toJson(writer, value.collectionRecipeId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * Capacity 45 equals the length of GeneratedJsonAdapter(ExploreCollectionRecipe): 21 + 23 + 1.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ExploreCollectionRecipe").append(')')
    }
}

/*
 * Reads and writes ExploreCollectionRecipe as a JSON object with Moshi, using a non-null String
 * adapter for the id and a nullable one for the title. The id is required: fromJson fails if its
 * value is JSON null or if the key never appears, while the title may be null or missing. Unknown
 * keys are skipped.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ExploreCollectionRecipeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExploreCollectionRecipe>() {
    private val options: JsonReader.Options = JsonReader.Options.of("collectionRecipeId", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "collectionRecipeId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    public override fun fromJson(reader: JsonReader): ExploreCollectionRecipe {
        var collectionRecipeId: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null id fails here at once, naming the property and the reader's
                    // path.
                    collectionRecipeId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("collectionRecipeId", "collectionRecipeId", reader)
                }
                // Title keeps null both for a JSON null and for a missing key, so the two are not
                // told apart.
                1 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is found only after the whole object is read, because the id may come after the
        // title.
        return ExploreCollectionRecipe(
            collectionRecipeId = collectionRecipeId ?: throw
            Util.missingProperty("collectionRecipeId", "collectionRecipeId", reader),
            title = title
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ExploreCollectionRecipe?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collectionRecipeId")
        stringAdapter.toJson(writer, value_.collectionRecipeId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * 45 is the exact length of "GeneratedJsonAdapter(ExploreCollectionRecipe)".
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ExploreCollectionRecipe").append(')')
    }
}

/*
 * Converts AppVersioning to and from a JSON object with the keys minAllowedVersion and
 * excludedVersions, both nullable. Parsing matches keys by index against the options list and
 * hands the array to a collection adapter obtained from Moshi. Unknown keys are skipped, and
 * missing ones are left null. Writing always emits both keys, with JSON null for absent values.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppVersioningJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppVersioning>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("minAllowedVersion", "excludedVersions")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "minAllowedVersion")

    /**
     * The parameterized Collection<String> type makes Moshi supply its collection adapter. That
     * adapter reads a JSON array of strings and returns null for JSON null.
     */
    private val nullableCollectionOfStringAdapter: JsonAdapter<Collection<String>?> =
            moshi.adapter(Types.newParameterizedType(Collection::class.java, String::class.java),
            emptySet(), "excludedVersions")

    override fun toString(): String = "GeneratedJsonAdapter(AppVersioning)"

    override fun fromJson(reader: JsonReader): AppVersioning {
        var minAllowedVersion: String? = null
        var excludedVersions: Collection<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> minAllowedVersion = nullableStringAdapter.fromJson(reader)
                // A whole array replaces any earlier value for the same key. For example,
                // ["a","b"] becomes a two-element collection.
                1 -> excludedVersions = nullableCollectionOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields both fields null, the same result as explicit nulls.
        return AppVersioning(
            minAllowedVersion = minAllowedVersion,
            excludedVersions = excludedVersions
        )
    }

    override fun toJson(writer: JsonWriter, value: AppVersioning?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minAllowedVersion")
        nullableStringAdapter.toJson(writer, value.minAllowedVersion)
        writer.name("excludedVersions")
        nullableCollectionOfStringAdapter.toJson(writer, value.excludedVersions)
        writer.endObject()
    }
}

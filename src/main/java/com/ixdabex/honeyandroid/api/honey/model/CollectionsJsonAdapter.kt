/*
 * Converts Collections to and from a JSON object keyed by its four snake_case property names.
 * fromJson reads keys in any order and clears one mask bit for each key it sees. With all four
 * seen it calls the constructor directly; otherwise it calls the Kotlin defaults constructor by
 * reflection, cached in constructorRef, so absent keys get their declared null defaults. The
 * options and the two adapters are set in the init block at the end of the class, which runs
 * during construction before any call can use them.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CollectionsJsonAdapter(moshi: Moshi) : JsonAdapter<Collections>() {
    /**
     * Looked up on the first fromJson call that is missing a key and reused after that; the
     * volatile write makes it visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Collections>? = null
    private val options: JsonReader.Options
    /**
     * One adapter serves all three list keys.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?>
    private val nullableStringAdapter: JsonAdapter<String?>

    override fun fromJson(reader: JsonReader): Collections {
        var addedCollections: List<String>? = null
        var createdCollection: String? = null
        var existingCollections: List<String>? = null
        var removedCollections: List<String>? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Each index matches the position of its name in the JsonReader.Options built in init.
            when (reader.selectName(options)) {
                0
                -> {
                    addedCollections = nullableListOfStringAdapter.fromJson(reader)
                    // Bits 0 to 3 follow the order of the constructor parameters. A JSON null
                    // still clears its bit and is passed explicitly.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1
                -> {
                    createdCollection = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2
                -> {
                    existingCollections = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3
                -> {
                    removedCollections = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1
                -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties were read, so the primary constructor can be used directly.
        if (mask0 == -16) {
            return Collections(
                addedCollections,
                createdCollection,
                existingCollections,
                removedCollections
            )
        }
        // Otherwise the defaults constructor is called reflectively with the mask.
        val localConstructor: Constructor<Collections> = this.constructorRef
            ?: Collections::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The parameter types in the lookup above must match the Collections defaults constructor,
        // which takes the four properties, then the mask and a marker. The lookup must change
        // whenever those properties change.
        return localConstructor.newInstance(
            addedCollections,
            createdCollection,
            existingCollections,
            removedCollections,
            mask0,
            null
        )
    }

    /**
     * Writes all four keys every time, under the same names fromJson reads. A writer not set to
     * serialize nulls may drop null values.
     */
    override fun toJson(writer: JsonWriter, value_: Collections?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("added_collections")
        nullableListOfStringAdapter.toJson(writer, value_.added_collections)
        writer.name("created_collection")
        nullableStringAdapter.toJson(writer, value_.created_collection)
        writer.name("existing_collections")
        nullableListOfStringAdapter.toJson(writer, value_.existing_collections)
        writer.name("removed_collections")
        nullableListOfStringAdapter.toJson(writer, value_.removed_collections)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 + 11 + 1 = 33, the exact length of the result.
        val capacity = "GeneratedJsonAdapter(".length + "Collections".length + 1
        return StringBuilder(capacity).run {
            append("GeneratedJsonAdapter(").append("Collections").append(')')
            toString()
        }
    }

    init {
        val options = JsonReader.Options.of(
            "added_collections",
            "created_collection",
            "existing_collections",
            "removed_collections"
        )
        this.options = options
        val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(
                Types.newParameterizedType(
                    List::class.java,
                    String::class.java
                ),
                emptySet<Annotation>(),
                "added_collections"
            )
        this.nullableListOfStringAdapter = nullableListOfStringAdapter
        val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "created_collection")
        this.nullableStringAdapter = nullableStringAdapter
    }
}

/*
 * Reads and writes FindSavingsStore JSON with one optional "metadata" key. fromJson records in a
 * bitmask whether the key appeared. If it did, the normal constructor is called. If not, a
 * reflective constructor that also takes the mask is used, so the property's default of null
 * applies. That constructor is looked up once and cached in a volatile field shared across calls.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter in charge of the JSON parsing of the Moshi backed find savings store
 */
class FindSavingsStoreJsonAdapter(moshi: Moshi) : JsonAdapter<FindSavingsStore>() {
    private val options: JsonReader.Options = JsonReader.Options.of("metadata")

    private val nullableStoreMetadataAdapter: JsonAdapter<StoreMetadata?> = moshi.adapter<StoreMetadata>(
        StoreMetadata::class.java, emptySet(), "metadata"
    )

    /**
     * Set after the first reflective lookup. Concurrent first calls may each look it up, and the
     * last write is the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<FindSavingsStore>? = null

    @Suppress("MaxLineLength")
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FindSavingsStore").append(')')
    }

    @Suppress("ReturnCount")
    override fun fromJson(reader: JsonReader): FindSavingsStore {
        var metadata: StoreMetadata? = null
        // -1 has every bit set, and bit 0 stands for metadata, staying set while the key is
        // missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    metadata = nullableStoreMetadataAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the JSON value is null, so an explicit null
                    // counts as supplied.
                    mask0 = mask0 and (1.inv())
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, which means metadata was present.
        if (mask0 == -2) {
            return FindSavingsStore(
                metadata
            )
        } else {
            // The parameters are the metadata, the int mask and the marker type, in the same order
            // as the arguments below.
            val localConstructor: Constructor<FindSavingsStore> = this.constructorRef
                ?: FindSavingsStore::class.java.getDeclaredConstructor(
                    StoreMetadata::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // Example: {} leaves mask0 at -1, so bit 0 is set and the constructor uses the default
            // instead of the passed null.
            return localConstructor.newInstance(
                metadata,
                mask0,
                /* DefaultConstructorMarker */
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: FindSavingsStore?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metadata")
        nullableStoreMetadataAdapter.toJson(writer, `value`.metadata)
        writer.endObject()
    }
}

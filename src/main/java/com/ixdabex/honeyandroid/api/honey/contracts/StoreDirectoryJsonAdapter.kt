/*
 * Converts StoreDirectory to and from JSON for Moshi, where both meta and stores are required.
 * fromJson hands each value to a nested adapter; the list adapter decodes each element as
 * StoreSearch. Explicit nulls are rejected as they are read, and missing keys are rejected once
 * the object closes. With no defaults to fill, the constructor is called directly. toJson writes
 * meta, then stores.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.StoreSearch
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoreDirectoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreDirectory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("meta", "stores")

    private val storeDirectorySearchResMetaAdapter:
            JsonAdapter<StoreDirectorySearchResMeta> =
        moshi.adapter<StoreDirectorySearchResMeta>(StoreDirectorySearchResMeta::class.java,
            emptySet(), "meta")

    /**
     * Types.newParameterizedType describes List<StoreSearch>, so Moshi resolves an adapter that
     * knows the element type.
     */
    private val listOfStoreSearchAdapter: JsonAdapter<List<StoreSearch>> =
        moshi.adapter<List<StoreSearch>>(Types.newParameterizedType(List::class.java,
            StoreSearch::class.java), emptySet(), "stores")

    override fun toString(): String = "GeneratedJsonAdapter(StoreDirectory)"

    override fun fromJson(reader: JsonReader): StoreDirectory {
        var meta: StoreDirectorySearchResMeta? = null
        var stores: List<StoreSearch>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    meta = storeDirectorySearchResMetaAdapter.fromJson(reader)
                    // The elvis throw only checks the value, since meta already holds what was
                    // read. A later duplicate key replaces it.
                    meta ?: throw Util.unexpectedNull("meta", "meta", reader)
                }
                1 -> {
                    stores = listOfStoreSearchAdapter.fromJson(reader)
                    stores ?: throw Util.unexpectedNull("stores", "stores", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Values read as null have already thrown, so these checks catch only keys that never
        // appeared.
        return StoreDirectory(
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
            stores = stores ?: throw Util.missingProperty("stores", "stores", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreDirectory?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        storeDirectorySearchResMetaAdapter.toJson(writer, value.meta)
        writer.name("stores")
        listOfStoreSearchAdapter.toJson(writer, value.stores)
        writer.endObject()
    }
}

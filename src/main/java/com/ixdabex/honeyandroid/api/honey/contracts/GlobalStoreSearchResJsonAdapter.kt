/*
 * Converts GlobalStoreSearchRes to and from JSON with the keys "meta" and "stores", both of which
 * may be missing or null. Unlike the other adapters, it has no required fields, so fromJson never
 * fails over a missing or null key. Any failure comes only from the nested adapters or from
 * malformed JSON. The store list is handled by a Moshi adapter for List<Store>.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.Store
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GlobalStoreSearchResJsonAdapter(moshi: Moshi) : JsonAdapter<GlobalStoreSearchRes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("meta", "stores")
    private val nullableStoreSearchResMetaAdapter: JsonAdapter<StoreSearchResMeta?> = moshi.adapter(
        StoreSearchResMeta::class.java, emptySet(), "meta")
    /**
     * Types.newParameterizedType builds the List<Store> type, so Moshi supplies a collection
     * adapter that reads each element as a Store.
     */
    private val nullableListOfStoreAdapter: JsonAdapter<List<Store>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Store::class.java), emptySet(), "stores")

    override fun fromJson(reader: JsonReader): GlobalStoreSearchRes {
        var meta: StoreSearchResMeta? = null
        var stores: List<Store>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Absent, null and repeated keys need no special handling: the last value read, or
                // null, is kept.
                0 -> meta = nullableStoreSearchResMetaAdapter.fromJson(reader)
                1 -> stores = nullableListOfStoreAdapter.fromJson(reader)
                else -> {
                    // An unknown name has not been consumed by selectName, so it is skipped
                    // together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GlobalStoreSearchRes(
            meta = meta,
            stores = stores
        )
    }

    override fun toJson(writer: JsonWriter, value: GlobalStoreSearchRes?) {
        // Only the response object itself must be non-null; null meta or stores are handed to
        // their nullable adapters.
        val res = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("meta")
        nullableStoreSearchResMetaAdapter.toJson(writer, res.meta)

        writer.name("stores")
        nullableListOfStoreAdapter.toJson(writer, res.stores)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GlobalStoreSearchRes)"
}

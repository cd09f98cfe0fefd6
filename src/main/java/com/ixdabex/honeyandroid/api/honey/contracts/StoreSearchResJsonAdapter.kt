/*
 * Converts StoreSearchRes to and from JSON by delegating meta to the StoreSearchResMeta adapter
 * and stores to a list adapter for StoreBasicInfo. Both fields are nullable, so a missing key or a
 * JSON null simply leaves null, and no mask or reflective constructor is needed.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.StoreBasicInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StoreSearchResJsonAdapter(moshi: Moshi) : JsonAdapter<StoreSearchRes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("meta", "stores")
    private val nullableStoreSearchResMetaAdapter: JsonAdapter<StoreSearchResMeta?> = moshi.adapter(StoreSearchResMeta::class.java, emptySet(), "meta")
    private val nullableListOfStoreBasicInfoAdapter: JsonAdapter<List<StoreBasicInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, StoreBasicInfo::class.java), emptySet(), "stores")

    override fun fromJson(reader: JsonReader): StoreSearchRes {
        reader.beginObject()
        // Locals start as null, and since both fields accept null, absent keys raise no error and
        // the plain constructor is called directly.
        var meta: StoreSearchResMeta? = null
        var stores: List<StoreBasicInfo>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> meta = nullableStoreSearchResMetaAdapter.fromJson(reader)
                1 -> stores = nullableListOfStoreBasicInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, and a repeated key keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StoreSearchRes(
            meta = meta,
            stores = stores
        )
    }

    /**
     * Throws on a null value; callers that need null support wrap the adapter in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: StoreSearchRes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        nullableStoreSearchResMetaAdapter.toJson(writer, value.meta)
        writer.name("stores")
        nullableListOfStoreBasicInfoAdapter.toJson(writer, value.stores)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StoreSearchRes)"
}

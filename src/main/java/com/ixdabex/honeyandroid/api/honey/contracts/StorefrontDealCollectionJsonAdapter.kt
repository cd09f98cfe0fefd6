/*
 * Maps StorefrontDealCollection to and from a JSON object with the keys collectionTitle,
 * collectionType and meta. Each key has its own nullable adapter from the Moshi instance, so
 * decoding of the enum and of the nested meta object is left to those adapters. Every field is
 * optional: {} yields an instance with all three null, and nothing is checked after endObject. The
 * class's derived properties are neither read nor written.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StorefrontDealCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StorefrontDealCollection>() {
    /**
     * The indices 0 to 2 that selectName returns follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("collectionTitle",
        "collectionType", "meta")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "collectionTitle"
    )
    private val nullableStorefrontDealCollectionTypeAdapter: JsonAdapter<StorefrontDealCollectionType?>
            = moshi.adapter<StorefrontDealCollectionType?>(
        StorefrontDealCollectionType::class.java, emptySet(), "collectionType"
    )
    private val nullableStorefrontDealCollectionMetaAdapter: JsonAdapter<StorefrontDealCollectionMeta?>
            = moshi.adapter<StorefrontDealCollectionMeta?>(
        StorefrontDealCollectionMeta::class.java, emptySet(), "meta"
    )
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("StorefrontDealCollection").append(')')
    }
    override fun fromJson(reader: JsonReader): StorefrontDealCollection {
        var collectionTitle0: String? = null
        var collectionType0: StorefrontDealCollectionType? = null
        var meta0: StorefrontDealCollectionMeta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> collectionTitle0 = nullableStringAdapter.fromJson(reader)
                1 -> collectionType0 = nullableStorefrontDealCollectionTypeAdapter.fromJson(reader)
                // The nested object is parsed by the adapter Moshi supplies for
                // StorefrontDealCollectionMeta, including its product list.
                2 -> meta0 = nullableStorefrontDealCollectionMetaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys and explicit nulls both end up null; a repeated key keeps its last value.
        return StorefrontDealCollection(
            collectionTitle = collectionTitle0,
            collectionType = collectionType0,
            meta = meta0
        )
    }

    override fun toJson(writer: JsonWriter, value: StorefrontDealCollection?) {
        // A null value is rejected; wrap this adapter with nullSafe to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three keys are written even when their values are null; the writer decides how nulls
        // appear.
        writer.name("collectionTitle")
        nullableStringAdapter.toJson(writer, value.collectionTitle)
        writer.name("collectionType")
        nullableStorefrontDealCollectionTypeAdapter.toJson(writer, value.collectionType)
        writer.name("meta")
        nullableStorefrontDealCollectionMetaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }
}

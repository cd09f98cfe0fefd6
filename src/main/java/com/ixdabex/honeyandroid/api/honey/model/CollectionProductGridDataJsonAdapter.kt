/*
 * Reads and writes CollectionProductGridData as a JSON object with meta, products and collection
 * keys, and passes each value to the adapter Moshi supplies for its type. Every property is
 * nullable and has no default, so fromJson needs no mask or reflection. Missing keys stay null,
 * and the constructor is called directly.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridMetadata
import com.ixdabex.honeyandroid.ui.model.ExploreCollection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CollectionProductGridDataJsonAdapter(moshi: Moshi) : JsonAdapter<CollectionProductGridData>() {

    /**
     * The index order here must match the 0 to 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("meta", "products", "collection")

    private val nullableProductGridMetadataAdapter: JsonAdapter<ProductGridMetadata?> = moshi.adapter(
        ProductGridMetadata::class.java, emptySet(), "meta")
    /**
     * A parameterized List<Product> type keeps the element type, which a bare List class literal
     * would lose, so each element is read as a Product.
     */
    private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Product::class.java), emptySet(), "products")
    private val nullableExploreCollectionAdapter: JsonAdapter<ExploreCollection?> = moshi.adapter(
        ExploreCollection::class.java, emptySet(), "collection")

    override fun fromJson(reader: JsonReader): CollectionProductGridData {
        var metadata: ProductGridMetadata? = null
        var products: List<Product>? = null
        var collection: ExploreCollection? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its last value, and unknown keys are skipped together with
            // their values.
            when (reader.selectName(options)) {
                0 -> metadata = nullableProductGridMetadataAdapter.fromJson(reader)
                1 -> products = nullableListOfProductAdapter.fromJson(reader)
                2 -> collection = nullableExploreCollectionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CollectionProductGridData(metadata, products, collection)
    }

    /**
     * Writes all three keys every time. A writer not set to serialize nulls may drop null values.
     */
    override fun toJson(writer: JsonWriter, collectionProductGridData: CollectionProductGridData?) {
        if (collectionProductGridData == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        nullableProductGridMetadataAdapter.toJson(writer, collectionProductGridData.meta)
        writer.name("products")
        nullableListOfProductAdapter.toJson(writer, collectionProductGridData.products)
        writer.name("collection")
        nullableExploreCollectionAdapter.toJson(writer, collectionProductGridData.collection)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 + 25 + 1 = 47, the exact length of the result.
        val capacity = "GeneratedJsonAdapter(".length + "CollectionProductGridData".length + 1
        return StringBuilder(capacity).run {
            append("GeneratedJsonAdapter(").append("CollectionProductGridData").append(')')
            toString()
        }
    }

}

/*
 * Converts GetProductIdsReq to and from a JSON object with productIds and meta fields, each
 * handled by its own adapter from Moshi. fromJson accepts the two fields in either order and
 * ignores unknown names. It holds each field in a nullable local until endObject, then requires
 * both before constructing. toJson writes productIds before meta.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.ProductMetaInput
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetProductIdsReqJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetProductIdsReq>() {
    /**
     * Index 0 selects productIds and index 1 selects meta, matching the when branches below.
     */
    private val options = JsonReader.Options.of("productIds", "meta")
    /**
     * Built with Types.newParameterizedType so the String element type is kept for both reading
     * and writing.
     */
    private val collectionOfStringAdapter =
        moshi.adapter<Collection<String>>(
            Types.newParameterizedType(Collection::class.java, String::class.java),
            emptySet(),
            "productIds",
        )
    private val productMetaInputAdapter = moshi.adapter<ProductMetaInput>(ProductMetaInput::class.java, emptySet(), "meta")

    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(").append("GetProductIdsReq").append(')') }

    override fun fromJson(reader: JsonReader): GetProductIdsReq {
        var productIds: Collection<String>? = null
        var meta: ProductMetaInput? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productIds = collectionOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "productIds",
                    "productIds",
                    reader,
                )
                1 -> meta = productMetaInputAdapter.fromJson(reader) ?: throw unexpectedNull("meta", "meta", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so an empty object {} reports productIds as
        // missing, not meta.
        return GetProductIdsReq(
            productIds = productIds ?: throw missingProperty("productIds", "productIds", reader),
            meta = meta ?: throw missingProperty("meta", "meta", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GetProductIdsReq?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productIds")
        // An empty collection is written as [] and is accepted again by fromJson.
        collectionOfStringAdapter.toJson(writer, value.productIds)
        writer.name("meta")
        productMetaInputAdapter.toJson(writer, value.meta)
        writer.endObject()
    }
}

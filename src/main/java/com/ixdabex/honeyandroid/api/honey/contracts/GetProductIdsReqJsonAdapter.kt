/*
 * Converts GetProductIdsReq to and from a JSON object holding productIds and meta, delegating each
 * value to an adapter from the supplied Moshi. Both properties are required. Reading rejects an
 * explicit null as soon as it is read and rejects an absent name after the object ends. It then
 * calls the primary constructor directly, since no defaults need filling. Writing always emits
 * both names.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.ProductMetaInput
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** [JsonAdapter] for [GetProductIdsReq]. */
public class GetProductIdsReqJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetProductIdsReq>() {
    /**
     * Index 0 maps to productIds and index 1 to meta in the when of fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "productIds",
            "meta",
        )

    /**
     * Requests a Collection of String rather than a List, matching the property's declared type.
     */
    private val collectionOfStringAdapter: JsonAdapter<Collection<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Collection::class.java,
                String::class.java,
            ),
            emptySet(),
            "productIds",
        )

    /**
     * Decoding of meta is left entirely to whatever adapter Moshi resolves for ProductMetaInput.
     */
    private val productMetaInputAdapter: JsonAdapter<ProductMetaInput> =
        moshi.adapter(
            ProductMetaInput::class.java,
            emptySet(),
            "meta",
        )

    override fun fromJson(reader: JsonReader): GetProductIdsReq {
        reader.beginObject()
        var productIds: Collection<String>? = null
        var meta: ProductMetaInput? = null
        // A name that appears twice overwrites the earlier value. Unknown names and their values
        // are skipped, so extra fields do not fail the read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    productIds =
                        collectionOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "productIds",
                                "productIds",
                                reader,
                            )

                1 ->
                    meta =
                        productMetaInputAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "meta",
                                "meta",
                                reader,
                            )
            }
        }
        reader.endObject()
        // The checks run in argument order, so when both names are missing the error reports
        // productIds.
        return GetProductIdsReq(
            productIds =
                productIds ?: throw Util.missingProperty(
                    "productIds",
                    "productIds",
                    reader,
                ),
            meta =
                meta ?: throw Util.missingProperty(
                    "meta",
                    "meta",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetProductIdsReq?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("productIds")
        collectionOfStringAdapter.toJson(writer, value.productIds)

        writer.name("meta")
        productMetaInputAdapter.toJson(writer, value.meta)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetProductIdsReq)"
}

/*
 * Reads and writes StoreSaleProduct as a JSON object with the keys canonicalUrl, imageUrl,
 * productId and title. A nullable String adapter serves canonicalUrl and a non-null one serves the
 * three required fields. fromJson gathers values into locals in any key order and checks the
 * required ones only after endObject. toJson writes all four keys in a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreSaleProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreSaleProduct>() {
    /**
     * selectName returns a position in this list, so the order here must match the when branches 0
     * to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("canonicalUrl", "imageUrl",
        "productId", "title")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "canonicalUrl"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "imageUrl"
    )
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("StoreSaleProduct").append(')')
    }
    override fun fromJson(reader: JsonReader): StoreSaleProduct {
        var canonicalUrl0: String? = null
        var imageUrl0: String? = null
        var productId0: String? = null
        var title0: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both an absent key and an explicit null leave canonicalUrl null, with no error.
                0 -> canonicalUrl0 = nullableStringAdapter.fromJson(reader)
                // A JSON null for imageUrl, productId or title fails immediately; for example
                // {"imageUrl":null} throws before any later keys are read.
                1 -> imageUrl0 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageUrl",
                            "imageUrl", reader)
                2 -> productId0 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId",
                            "productId", reader)
                3 -> title0 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title",
                            "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are checked in the order imageUrl, productId, title, so an object
        // lacking both productId and title reports productId.
        return StoreSaleProduct(
            canonicalUrl = canonicalUrl0,
            imageUrl = imageUrl0 ?: throw Util.missingProperty("imageUrl", "imageUrl",
                    reader),
            productId = productId0 ?: throw Util.missingProperty("productId", "productId",
                    reader),
            title = title0 ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreSaleProduct?) {
        // A null value is rejected; callers who want null output must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canonicalUrl")
        nullableStringAdapter.toJson(writer, value.canonicalUrl)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}

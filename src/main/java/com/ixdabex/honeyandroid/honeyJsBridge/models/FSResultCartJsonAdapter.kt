/*
 * Reads and writes FSResultCart as a JSON object with two required keys, "currency" and
 * "startPrice". fromJson collects values into nullable locals while accepting keys in any order.
 * It fails as soon as a value reads as null, and fails only after the object closes if a key never
 * appeared. toJson writes both fields in a fixed order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

// ktlint-disable no-wildcard-imports

internal class FSResultCartJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FSResultCart>() {
    /**
     * Index order: 0 is currency, 1 is startPrice, and -1 is any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "currency",
            "startPrice",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "currency",
        )

    /**
     * Uses the primitive float type, matching the non-null startPrice field.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter<Float>(
            Float::class.javaPrimitiveType!!,
            emptySet(),
            "startPrice",
        )

    /**
     * Capacity 34 is the exact length of the result: 21 + 12 + 1.
     */
    @Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR")
    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("FSResultCart").append(')')
        }

    override fun fromJson(reader: JsonReader): FSResultCart {
        // Null here means the key has not been seen yet. A duplicate key overwrites the earlier
        // value.
        var currency: String? = null
        var startPrice: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the delegate yields null for currency, a data exception is thrown naming
                    // the field and the reader path.
                    currency =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("currency", "currency", reader)
                }

                1 -> {
                    startPrice =
                        floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("startPrice", "startPrice", reader)
                }

                -1 -> {
                    // Consumes the unknown key and its entire value so that reading stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"currency":"USD"} ends with startPrice still null, so missingProperty throws
        // for startPrice.
        return FSResultCart(
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            startPrice = startPrice ?: throw Util.missingProperty("startPrice", "startPrice", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FSResultCart?,
    ) {
        // Null is refused; wrap the adapter with nullSafe to write null values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(
            writer,
            value.currency,
        )
        writer.name("startPrice")
        floatAdapter.toJson(
            writer,
            value.startPrice,
        )
        writer.endObject()
    }
}

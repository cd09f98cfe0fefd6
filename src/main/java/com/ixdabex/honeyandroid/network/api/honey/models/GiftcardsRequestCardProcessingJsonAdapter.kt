/*
 * Converts GiftcardsRequestCardProcessing to and from a JSON object whose only required key is
 * retryAfter, which is read and written with Moshi's int adapter. Other keys are skipped, and
 * decoding fails when retryAfter is absent or null.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier", "WildcardImport")
public class GiftcardsRequestCardProcessingJsonAdapter(moshi: Moshi) :
        JsonAdapter<GiftcardsRequestCardProcessing>() {
    private val options: JsonReader.Options = JsonReader.Options.of("retryAfter")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "retryAfter")

    override fun toString(): String = "GeneratedJsonAdapter(GiftcardsRequestCardProcessing)"

    override fun fromJson(reader: JsonReader): GiftcardsRequestCardProcessing {
        var retryAfter: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result throws unexpectedNull, and a repeated key keeps the last number;
                // there is no range check, so 0 or a negative value passes through.
                0 -> retryAfter = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("retryAfter", "retryAfter", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // retryAfter has no default, so an object without the key throws missingProperty instead
        // of producing a value.
        return GiftcardsRequestCardProcessing(
                retryAfter = retryAfter ?: throw Util.missingProperty("retryAfter", "retryAfter", reader),
            )
            }

    override fun toJson(writer: JsonWriter, value: GiftcardsRequestCardProcessing?): Unit {
        // Rejects a null instance; writing null requires wrapping this adapter with nullSafe.
        @Suppress("NAME_SHADOWING") val value = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("retryAfter")
        intAdapter.toJson(writer, value.retryAfter)
        writer.endObject()
    }
}

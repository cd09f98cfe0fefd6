/*
 * Converts GiftcardsRequestCardPermanentFailure to and from a JSON object with one required string
 * key, message. fromJson ignores any other keys and fails when message is missing or null; toJson
 * writes just that key.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier", "WildcardImport")
public class GiftcardsRequestCardPermanentFailureJsonAdapter(moshi: Moshi) :
        JsonAdapter<GiftcardsRequestCardPermanentFailure>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(GiftcardsRequestCardPermanentFailure)"

    override fun fromJson(reader: JsonReader): GiftcardsRequestCardPermanentFailure {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for message throws at once through unexpectedNull, before the
                // missing-key check runs; a repeated key keeps the last value read.
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached after endObject; if no message key appeared at all, missingProperty throws
        // instead of building the object.
        return GiftcardsRequestCardPermanentFailure(
                message = message ?: throw Util.missingProperty("message", "message", reader),
            )
            }

    override fun toJson(writer: JsonWriter, value: GiftcardsRequestCardPermanentFailure?): Unit {
        // Rejects a null instance; the nullSafe wrapper named in the message is the way to write a
        // null.
        @Suppress("NAME_SHADOWING") val value = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}

/*
 * Reads and writes CreatePayoutTransactionReq as a JSON object through Moshi, with one delegate
 * adapter per field type. fromJson collects each field into a nullable local while scanning names
 * and builds the object only after the closing brace, so fields may arrive in any order. Every
 * field is required, and toJson always writes all three.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreatePayoutTransactionReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreatePayoutTransactionReq>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("needsReview", "userId", "payoutGifts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "needsReview")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    /**
     * Types.newParameterizedType builds List<PayoutGift>, so Moshi picks a list adapter whose
     * elements go through PayoutGift's adapter.
     */
    private val listOfPayoutGiftAdapter: JsonAdapter<List<PayoutGift>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PayoutGift::class.java),
            emptySet(), "payoutGifts")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CreatePayoutTransactionReq").append(')')
    }

    override fun fromJson(reader: JsonReader): CreatePayoutTransactionReq {
        var needsReview: Boolean? = null
        var userId: String? = null
        var payoutGifts: List<PayoutGift>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order given to Options.of: 0 is needsReview, 1 is userId, 2 is
            // payoutGifts and -1 is anything else, which is skipped.
            when (reader.selectName(options)) {
                0 -> needsReview = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needsReview", "needsReview", reader)
                // A key present with a JSON null value fails here with unexpectedNull, which names
                // the field and the reader path.
                1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                2 -> payoutGifts = listOfPayoutGiftAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payoutGifts", "payoutGifts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which missingProperty turns into an
        // exception; for example {"userId":"u","payoutGifts":[]} fails on needsReview.
        return CreatePayoutTransactionReq(
            needsReview = needsReview ?: throw Util.missingProperty("needsReview", "needsReview", reader),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            payoutGifts = payoutGifts ?: throw Util.missingProperty("payoutGifts", "payoutGifts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreatePayoutTransactionReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("needsReview")
        booleanAdapter.toJson(writer, value.needsReview)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("payoutGifts")
        listOfPayoutGiftAdapter.toJson(writer, value.payoutGifts)
        writer.endObject()
    }
}

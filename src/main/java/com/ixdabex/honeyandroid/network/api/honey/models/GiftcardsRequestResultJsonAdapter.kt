/*
 * Reads and writes GiftcardsRequestResult as a JSON object through Moshi. fromJson matches keys
 * against the options table by position, sends each value to an adapter for its type and keeps it
 * in a local variable. balance, balanceDecimal and cardId must be present and non-null. The other
 * six fields become null when absent. toJson writes all nine keys in a fixed order. The five
 * nullable String fields share one adapter.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.ixdabex.honeyandroid.network.api.honey.contracts.GiftcardsExpirationDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftcardsRequestResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GiftcardsRequestResult>() {
    /**
     * A key's place in this list is the index that fromJson's when matches. Reordering or
     * inserting a key means renumbering every branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "accountId",
            "balance",
            "balanceDecimal",
            "cardCvv",
            "cardExpirationDate",
            "cardId",
            "cardNumber",
            "cardPin",
            "currencyCode",
        )

    /**
     * Shared by accountId, cardCvv, cardNumber, cardPin and currencyCode. A JSON null comes back
     * as Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "accountId",
        )

    /**
     * balance and balanceDecimal use primitive-type adapters. fromJson rejects a JSON null for
     * either one.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "balance")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "balanceDecimal")

    private val nullableGiftcardsExpirationDateAdapter: JsonAdapter<GiftcardsExpirationDate?> =
        moshi.adapter(
            GiftcardsExpirationDate::class.java,
            emptySet(),
            "cardExpirationDate",
        )

    /**
     * Used only for cardId. The elvis throw in fromJson turns a JSON null here into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cardId")

    override fun fromJson(reader: JsonReader): GiftcardsRequestResult {
        // Every local starts as null, meaning "not read yet". Required fields are checked only
        // after endObject, and a repeated key overwrites the earlier value.
        var accountId: String? = null

        var balance: Int? = null
        var balanceDecimal: Float? = null
        var cardCvv: String? = null
        var cardExpirationDate: GiftcardsExpirationDate? = null
        var cardId: String? = null
        var cardNumber: String? = null
        var cardPin: String? = null
        var currencyCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Optional fields keep whatever the adapter returns, so an explicit null and a
                // missing key give the same result.
                0 -> accountId = nullableStringAdapter.fromJson(reader)
                // A null balance throws unexpectedNull at once, naming the field and the reader's
                // path.
                1 ->
                    balance =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "balance",
                            "balance",
                            reader,
                        )

                2 ->
                    balanceDecimal = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "balanceDecimal",
                        "balanceDecimal",
                        reader,
                    )

                3 -> cardCvv = nullableStringAdapter.fromJson(reader)
                // The expiration date object is decoded by the adapter that the Moshi instance
                // supplies for GiftcardsExpirationDate.
                4 -> cardExpirationDate = nullableGiftcardsExpirationDateAdapter.fromJson(reader)
                5 ->
                    cardId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cardId",
                            "cardId",
                            reader,
                        )

                6 -> cardNumber = nullableStringAdapter.fromJson(reader)
                7 -> cardPin = nullableStringAdapter.fromJson(reader)
                8 -> currencyCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options are dropped with their values, so extra keys in the
                    // input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"cardId":"c1","balance":500,"balanceDecimal":5.0,"foo":true} gives cardId c1,
        // balance 500 and balanceDecimal 5.0, with null for the other six fields. If
        // balanceDecimal is left out, missingProperty throws here.
        return GiftcardsRequestResult(
            accountId = accountId,
            balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
            balanceDecimal = balanceDecimal ?: throw Util.missingProperty("balanceDecimal", "balanceDecimal", reader),
            cardCvv = cardCvv,
            cardExpirationDate = cardExpirationDate,
            cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
            cardNumber = cardNumber,
            cardPin = cardPin,
            currencyCode = currencyCode,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GiftcardsRequestResult?,
    ) {
        // This adapter never writes a top-level null, so callers with nullable values must wrap it
        // in nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine names are written each time. For a null field, the writer's serializeNulls
        // setting decides whether the name and the null are written.
        writer.beginObject()
        writer.name("accountId")
        nullableStringAdapter.toJson(writer, value.accountId)
        writer.name("balance")
        intAdapter.toJson(writer, value.balance)
        writer.name("balanceDecimal")
        floatAdapter.toJson(writer, value.balanceDecimal)
        writer.name("cardCvv")
        nullableStringAdapter.toJson(writer, value.cardCvv)
        writer.name("cardExpirationDate")
        nullableGiftcardsExpirationDateAdapter.toJson(writer, value.cardExpirationDate)
        writer.name("cardId")
        stringAdapter.toJson(writer, value.cardId)
        writer.name("cardNumber")
        nullableStringAdapter.toJson(writer, value.cardNumber)
        writer.name("cardPin")
        nullableStringAdapter.toJson(writer, value.cardPin)
        writer.name("currencyCode")
        nullableStringAdapter.toJson(writer, value.currencyCode)
        writer.endObject()
    }

    /**
     * Names this generated adapter when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(GiftcardsRequestResult)"
}

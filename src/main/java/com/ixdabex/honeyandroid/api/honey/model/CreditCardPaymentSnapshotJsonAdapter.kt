/*
 * Maps CreditCardPaymentSnapshot to and from a JSON object with Moshi. Three string fields are
 * required and four are optional. fromJson gathers them into nullable locals in any key order,
 * rejects required ones that are null or absent, and constructs the object after endObject. toJson
 * writes all seven names in declaration order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditCardPaymentSnapshotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditCardPaymentSnapshot>() {
    private val options: JsonReader.Options = JsonReader.Options.of("firstSixDigits", "lastFourDigits",
            "issuer", "billingAddress", "bankName", "nameOnCard", "expirationDate")

    /**
     * One String adapter is shared by firstSixDigits, lastFourDigits and issuer, and a JSON null
     * read through it is caught by the unexpectedNull checks below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "firstSixDigits")

    private val nullableAddressAdapter: JsonAdapter<Address?> =
            moshi.adapter(Address::class.java, emptySet(), "billingAddress")

    /**
     * Same String type as stringAdapter, but its results go straight into nullable fields, so
     * bankName and nameOnCard accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "bankName")

    private val nullableExpirationDateAdapter: JsonAdapter<ExpirationDate?> =
            moshi.adapter(ExpirationDate::class.java, emptySet(), "expirationDate")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CreditCardPaymentSnapshot").append(')')
    }

    override fun fromJson(reader: JsonReader): CreditCardPaymentSnapshot {
        var firstSixDigits: String? = null
        var lastFourDigits: String? = null
        var issuer: String? = null
        var billingAddress: Address? = null
        var bankName: String? = null
        var nameOnCard: String? = null
        var expirationDate: ExpirationDate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index matches the Options.of order, from 0 for firstSixDigits through 6 for
            // expirationDate; -1 means an unknown name, whose value is skipped whole, nested
            // objects included.
            when (reader.selectName(options)) {
                0 -> firstSixDigits = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("firstSixDigits", "firstSixDigits", reader)
                1 -> lastFourDigits = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastFourDigits", "lastFourDigits", reader)
                2 -> issuer = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("issuer", "issuer", reader)
                // Optional fields take whatever the adapter returns, so an explicit null and a
                // missing key give the same result.
                3 -> billingAddress = nullableAddressAdapter.fromJson(reader)
                4 -> bankName = nullableStringAdapter.fromJson(reader)
                5 -> nameOnCard = nullableStringAdapter.fromJson(reader)
                6 -> expirationDate = nullableExpirationDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields that never appeared throw missingProperty; for example an object with
        // only firstSixDigits and lastFourDigits fails on issuer, while the four optional fields
        // simply stay null.
        return CreditCardPaymentSnapshot(
            firstSixDigits = firstSixDigits ?: throw Util.missingProperty("firstSixDigits",
                    "firstSixDigits", reader),
            lastFourDigits = lastFourDigits ?: throw Util.missingProperty("lastFourDigits",
                    "lastFourDigits", reader),
            issuer = issuer ?: throw Util.missingProperty("issuer", "issuer", reader),
            billingAddress = billingAddress,
            bankName = bankName,
            nameOnCard = nameOnCard,
            expirationDate = expirationDate
        )
    }

    override fun toJson(writer: JsonWriter, value: CreditCardPaymentSnapshot?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstSixDigits")
        stringAdapter.toJson(writer, value.firstSixDigits)
        writer.name("lastFourDigits")
        stringAdapter.toJson(writer, value.lastFourDigits)
        writer.name("issuer")
        stringAdapter.toJson(writer, value.issuer)
        // Null optional values reach the writer as nulls, and JsonWriter drops the name along with
        // a null unless serializeNulls is enabled.
        writer.name("billingAddress")
        nullableAddressAdapter.toJson(writer, value.billingAddress)
        writer.name("bankName")
        nullableStringAdapter.toJson(writer, value.bankName)
        writer.name("nameOnCard")
        nullableStringAdapter.toJson(writer, value.nameOnCard)
        writer.name("expirationDate")
        nullableExpirationDateAdapter.toJson(writer, value.expirationDate)
        writer.endObject()
    }
}

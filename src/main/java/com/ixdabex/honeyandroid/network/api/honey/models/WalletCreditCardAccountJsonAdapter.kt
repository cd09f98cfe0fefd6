/*
 * Converts WalletCreditCardAccount to and from a JSON object with Moshi. fromJson matches each key
 * against options by index and reads its value through one of four delegate adapters. It then
 * builds the account, throwing if a required key was absent or null, and skips unknown keys.
 * toJson writes all fourteen properties in the same fixed order as options.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [WalletCreditCardAccount].
 */
class WalletCreditCardAccountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalletCreditCardAccount>() {

    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson test, 0 through 13. Reordering or inserting a name without renumbering
     * those branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "token",
        "default",
        "last4",
        "bin",
        "cardType",
        "issuingBank",
        "maskedNumber",
        "cardholderName",
        "expirationMonth",
        "expirationYear",
        "expirationDate",
        "billingAddress",
        "uniqueNumberIdentifier"
    )

    /**
     * This one adapter serves every required String property, not only id; fromJson turns a null
     * it returns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * javaPrimitiveType is the primitive boolean class, so the `!!` cannot fail here.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "default"
    )

    /**
     * Same String type as stringAdapter but used only where a null result is kept instead of
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cardholderName"
    )

    /**
     * Reads and writes the nested billingAddress object.
     */
    private val walletAddressAdapter: JsonAdapter<WalletAddress> = moshi.adapter(
        WalletAddress::class.java,
        emptySet(),
        "billingAddress"
    )

    /**
     * If a key appears twice, the later value overwrites the earlier one. A required key that is
     * present with a null value fails at once with unexpectedNull, for example "bin": null. A
     * required key that never appears fails only after the object ends, with missingProperty.
     */
    override fun fromJson(reader: JsonReader): WalletCreditCardAccount {
        var id: String? = null
        var token: String? = null
        // Boxed and starting as null, so an absent "default" can be told apart from false.
        var defaultFlag: Boolean? = null
        var last4: String? = null
        var bin: String? = null
        var cardType: String? = null
        var issuingBank: String? = null
        var maskedNumber: String? = null
        // These four stay null whether their key is absent or explicitly null, and the constructor
        // accepts null either way.
        var cardholderName: String? = null
        var expirationMonth: String? = null
        var expirationYear: String? = null
        var expirationDate: String? = null
        var billingAddress: WalletAddress? = null
        var uniqueNumberIdentifier: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for any other
            // key.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                2 -> defaultFlag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default", "default", reader)
                3 -> last4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last4", "last4", reader)
                4 -> bin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bin", "bin", reader)
                5 -> cardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardType", "cardType", reader)
                6 -> issuingBank = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuingBank", "issuingBank", reader)
                7 -> maskedNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maskedNumber", "maskedNumber", reader)
                // No null check here, unlike the required fields above.
                8 -> cardholderName = nullableStringAdapter.fromJson(reader)
                9 -> expirationMonth = nullableStringAdapter.fromJson(reader)
                10 -> expirationYear = nullableStringAdapter.fromJson(reader)
                11 -> expirationDate = nullableStringAdapter.fromJson(reader)
                12 -> billingAddress = walletAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billingAddress", "billingAddress", reader)
                13 -> uniqueNumberIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueNumberIdentifier", "uniqueNumberIdentifier", reader)
                -1 -> {
                    // On -1 the unknown name is not yet consumed, so both the name and its value
                    // must be skipped before the loop reads the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must come after hasNext returns false so the reader leaves the object cleanly for its
        // caller.
        reader.endObject()

        // Arguments are checked in order, so if several required keys are missing only the first
        // one, starting from id, is reported.
        return WalletCreditCardAccount(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            default = defaultFlag ?: throw Util.missingProperty("default", "default", reader),
            last4 = last4 ?: throw Util.missingProperty("last4", "last4", reader),
            bin = bin ?: throw Util.missingProperty("bin", "bin", reader),
            cardType = cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
            issuingBank = issuingBank ?: throw Util.missingProperty("issuingBank", "issuingBank", reader),
            maskedNumber = maskedNumber ?: throw Util.missingProperty("maskedNumber", "maskedNumber", reader),
            cardholderName = cardholderName,
            expirationMonth = expirationMonth,
            expirationYear = expirationYear,
            expirationDate = expirationDate,
            billingAddress = billingAddress ?: throw Util.missingProperty("billingAddress", "billingAddress", reader),
            uniqueNumberIdentifier = uniqueNumberIdentifier ?: throw Util.missingProperty("uniqueNumberIdentifier", "uniqueNumberIdentifier", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers wrap the adapter with nullSafe()
     * to allow it.
     */
    override fun toJson(writer: JsonWriter, value: WalletCreditCardAccount?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("default")
        booleanAdapter.toJson(writer, value.default)
        writer.name("last4")
        stringAdapter.toJson(writer, value.last4)
        writer.name("bin")
        stringAdapter.toJson(writer, value.bin)
        writer.name("cardType")
        stringAdapter.toJson(writer, value.cardType)
        writer.name("issuingBank")
        stringAdapter.toJson(writer, value.issuingBank)
        writer.name("maskedNumber")
        stringAdapter.toJson(writer, value.maskedNumber)
        // The nullable fields are passed through nullableStringAdapter, so a null here is handed
        // on to the writer instead of throwing.
        writer.name("cardholderName")
        nullableStringAdapter.toJson(writer, value.cardholderName)
        writer.name("expirationMonth")
        nullableStringAdapter.toJson(writer, value.expirationMonth)
        writer.name("expirationYear")
        nullableStringAdapter.toJson(writer, value.expirationYear)
        writer.name("expirationDate")
        nullableStringAdapter.toJson(writer, value.expirationDate)
        writer.name("billingAddress")
        walletAddressAdapter.toJson(writer, value.billingAddress)
        writer.name("uniqueNumberIdentifier")
        stringAdapter.toJson(writer, value.uniqueNumberIdentifier)

        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(WalletCreditCardAccount)"
}

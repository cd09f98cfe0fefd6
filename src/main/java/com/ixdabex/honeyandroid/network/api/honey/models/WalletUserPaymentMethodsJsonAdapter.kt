package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.Types as a
import com.squareup.moshi.JsonAdapter as l
import com.squareup.moshi.JsonReader as o
import com.squareup.moshi.JsonWriter as t
import com.squareup.moshi.Moshi as w
import com.squareup.moshi.internal.Util as c

class WalletUserPaymentMethodsJsonAdapter(moshi: w) : l<WalletUserPaymentMethods>() {
    /**
     * Branch numbers 0 to 3 in fromJson follow this list's order, so a new name needs its branch
     * added in step.
     */
    private val options: o.Options = o.Options.of("id", "userId", "creditCards", "paypal")
    private val stringAdapter: l<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableListOfWalletCreditCardAccountAdapter:
        l<List<WalletCreditCardAccount>?> = moshi.adapter(
        a.newParameterizedType(List::class.java, WalletCreditCardAccount::class.java),
        emptySet(),
        "creditCards"
    )
    private val nullableListOfWalletPayPalAccountAdapter: l<List<WalletPayPalAccount>?> = moshi.adapter(
        a.newParameterizedType(List::class.java, WalletPayPalAccount::class.java),
        emptySet(),
        "paypal"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(WalletUserPaymentMethods)"
    }

    override fun fromJson(reader: o): WalletUserPaymentMethods {
        reader.beginObject()
        var id: String? = null
        var userId: String? = null
        var creditCards: List<WalletCreditCardAccount>? = null
        var paypal: List<WalletPayPalAccount>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Branch -1 skips the value, so parsing continues with the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit null for a required field fails immediately. A missing one is
                    // caught after the object ends.
                    if (id == null) {
                        throw c.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw c.unexpectedNull("userId", "userId", reader)
                    }
                }
                2 -> {
                    // A null or absent list stays null and is never replaced by an empty list.
                    creditCards = nullableListOfWalletCreditCardAccountAdapter.fromJson(reader)
                }
                3 -> {
                    paypal = nullableListOfWalletPayPalAccountAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Required names never seen leave their variable null. Example: {"id":"u1"} fails on
        // userId.
        if (id == null) {
            throw c.missingProperty("id", "id", reader)
        }
        if (userId == null) {
            throw c.missingProperty("userId", "userId", reader)
        }
        return WalletUserPaymentMethods(
            id = id,
            userId = userId,
            creditCards = creditCards,
            paypal = paypal
        )
    }

    override fun toJson(writer: t, value: WalletUserPaymentMethods?) {
        // Null is rejected rather than written, as the message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four names are always written, matching the order of options.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("creditCards")
        nullableListOfWalletCreditCardAccountAdapter.toJson(writer, value.creditCards)
        writer.name("paypal")
        nullableListOfWalletPayPalAccountAdapter.toJson(writer, value.paypal)
        writer.endObject()
    }
}

/*
 * Converts WalletUserPaymentMethods to and from JSON using Moshi. It uses a String adapter for id
 * and userId and one list adapter per account type. Each list adapter passes the element objects
 * to whichever adapter Moshi supplies for that element type. fromJson skips unknown keys and
 * requires id and userId, both as non-null values and as keys that must be present. The two lists
 * are optional. toJson always writes the four keys in a fixed order.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalletUserPaymentMethodsJsonAdapter(moshi: Moshi) : JsonAdapter<WalletUserPaymentMethods>() {
    /**
     * The order of these names sets the indices 0 to 3 that the when branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "userId", "creditCards", "paypal")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The parameterized List type lets Moshi find the element adapter for WalletCreditCardAccount;
     * a plain List class would lose the element type.
     */
    private val nullableListOfWalletCreditCardAccountAdapter:
        JsonAdapter<List<WalletCreditCardAccount>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, WalletCreditCardAccount::class.java),
        emptySet(),
        "creditCards"
    )
    private val nullableListOfWalletPayPalAccountAdapter: JsonAdapter<List<WalletPayPalAccount>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, WalletPayPalAccount::class.java),
        emptySet(),
        "paypal"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(WalletUserPaymentMethods)"
    }

    override fun fromJson(reader: JsonReader): WalletUserPaymentMethods {
        reader.beginObject()
        var id: String? = null
        var userId: String? = null
        var creditCards: List<WalletCreditCardAccount>? = null
        var paypal: List<WalletPayPalAccount>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit {"id":null} fails here, before the rest of the object is read.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                }
                2 -> {
                    // An absent key and a JSON null both leave creditCards null, while [] gives an
                    // empty list, so callers must handle both cases.
                    creditCards = nullableListOfWalletCreditCardAccountAdapter.fromJson(reader)
                }
                3 -> {
                    paypal = nullableListOfWalletPayPalAccountAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so a key that never appeared fails only once the whole object has
        // been read.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (userId == null) {
            throw Util.missingProperty("userId", "userId", reader)
        }
        // Only id and userId are guaranteed non-null here; either list may be null.
        return WalletUserPaymentMethods(
            id = id,
            userId = userId,
            creditCards = creditCards,
            paypal = paypal
        )
    }

    override fun toJson(writer: JsonWriter, value: WalletUserPaymentMethods?) {
        // Only non-null values are accepted; a nullable write needs the nullSafe wrapper named in
        // the message.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        // A null list is passed on to the nullable list adapter as it is, not replaced with an
        // empty list.
        writer.name("creditCards")
        nullableListOfWalletCreditCardAccountAdapter.toJson(writer, value.creditCards)
        writer.name("paypal")
        nullableListOfWalletPayPalAccountAdapter.toJson(writer, value.paypal)
        writer.endObject()
    }
}

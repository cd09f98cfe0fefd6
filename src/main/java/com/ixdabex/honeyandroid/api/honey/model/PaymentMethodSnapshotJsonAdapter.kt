/*
 * Reads and writes PaymentMethodSnapshot as a JSON object with the keys "type" and "creditCard".
 * Each value is handed to an adapter that the constructor takes from the given Moshi instance.
 * fromJson collects both values while walking the object's keys in any order. It builds the
 * snapshot only after endObject, so a missing or null key fails with a JsonDataException instead
 * of giving a partial object. toJson writes the same two keys in a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class PaymentMethodSnapshotJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentMethodSnapshot>() {
    /**
     * The order of keys here fixes the indexes that selectName returns: 0 for "type", 1 for
     * "creditCard" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "creditCard")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val creditCardPaymentSnapshotAdapter: JsonAdapter<CreditCardPaymentSnapshot> =
        moshi.adapter(CreditCardPaymentSnapshot::class.java, emptySet(), "creditCard")

    override fun fromJson(reader: JsonReader): PaymentMethodSnapshot {
        var type: String? = null
        var creditCard: CreditCardPaymentSnapshot? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, its last value wins, since each match simply reassigns
                // the local.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> creditCard = creditCardPaymentSnapshotAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "creditCard",
                    "creditCard",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the caller's reader is left just past this object.
        reader.endObject()
        return PaymentMethodSnapshot(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            creditCard = creditCard ?: throw Util.missingProperty("creditCard", "creditCard", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodSnapshot?) {
        // A null value throws NullPointerException with this message, so nullable snapshots must
        // be written through the adapter's nullSafe wrapper.
        val snapshot = Objects.requireNonNull<PaymentMethodSnapshot>(
            value,
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, snapshot.type)
        writer.name("creditCard")
        creditCardPaymentSnapshotAdapter.toJson(writer, snapshot.creditCard)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentMethodSnapshot)"
    }
}

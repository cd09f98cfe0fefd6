/*
 * Converts PayoutGift to and from a JSON object with four keys, all of them required. fromJson
 * matches each key against a prebuilt options table and parses its value with an adapter taken
 * from Moshi at construction. Unknown keys are skipped. The gift is constructed only after the
 * whole object has been read, and a JsonDataException is thrown if any key was absent or held
 * null. toJson writes the four keys in declaration order. One int adapter serves both
 * currencyAmount and value.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class PayoutGiftJsonAdapter(moshi: Moshi) : JsonAdapter<PayoutGift>() {
    /**
     * The index in this list is what selectName returns: currencyAmount 0, value 1,
     * isAvailableInV2 2, storeId 3, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currencyAmount",
        "value",
        "isAvailableInV2",
        "storeId"
    )

    /**
     * Shared by both integer fields, currencyAmount and value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "currencyAmount"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isAvailableInV2"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "storeId"
    )

    override fun fromJson(reader: JsonReader): PayoutGift {
        // These nullable locals record whether each key has been seen, so a null left after the
        // loop means the key was missing.
        var currencyAmount: Int? = null
        var value: Int? = null
        var isAvailableInV2: Boolean? = null
        var storeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for a key that is present throws here, before the rest of the
                    // object is read. For example, {"currencyAmount": null} fails at this point
                    // rather than at the later missing-property check.
                    currencyAmount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currencyAmount",
                        "currencyAmount",
                        reader
                    )
                }
                1 -> {
                    value = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value_",
                        "value",
                        reader
                    )
                }
                2 -> {
                    isAvailableInV2 = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isAvailableInV2",
                        "isAvailableInV2",
                        reader
                    )
                }
                3 -> {
                    storeId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "storeId",
                        "storeId",
                        reader
                    )
                }
                -1 -> {
                    // An unknown entry such as "extra": 5 has both its name and its value skipped,
                    // so the loop can go on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must follow the loop; it consumes the closing brace and leaves the caller's reader past
        // this object.
        reader.endObject()
        // Key order in the input does not matter.
        // {"value":3,"currencyAmount":10,"isAvailableInV2":true,"storeId":"s1"} gives
        // PayoutGift(10, 3, true, "s1"), and leaving out storeId would throw here.
        return PayoutGift(
            currencyAmount = currencyAmount ?: throw Util.missingProperty(
                "currencyAmount",
                "currencyAmount",
                reader
            ),
            value = value ?: throw Util.missingProperty("value_", "value", reader),
            isAvailableInV2 = isAvailableInV2 ?: throw Util.missingProperty(
                "isAvailableInV2",
                "isAvailableInV2",
                reader
            ),
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayoutGift?) {
        // Passing null throws NullPointerException, so nullable gifts must be written through
        // nullSafe.
        val value_2 = Objects.requireNonNull<PayoutGift>(
            value_,
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("currencyAmount")
        this.intAdapter.toJson(writer, value_2.currencyAmount)
        writer.name("value")
        this.intAdapter.toJson(writer, value_2.value)
        writer.name("isAvailableInV2")
        this.booleanAdapter.toJson(writer, value_2.isAvailableInV2)
        writer.name("storeId")
        this.stringAdapter.toJson(writer, value_2.storeId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PayoutGift)"
    }
}

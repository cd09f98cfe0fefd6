/*
 * Converts EndState to and from JSON by routing each of its three keys to a nullable Moshi adapter
 * for that key's type. fromJson matches names against a prebuilt options table, keeps the last
 * value seen for a repeated key, and leaves absent or null keys as null. toJson writes all three
 * keys every time, including those whose values are null.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EndStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EndState>() {

    /**
     * The order here fixes the indices selectName returns: 0 for codes_available, 1 for cash_bonus
     * and 2 for amount_saved, so reordering means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("codes_available",
        "cash_bonus", "amount_saved")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(kotlin.Int::class.javaObjectType,
        emptySet(), "codesAvailable")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(kotlin.Boolean::class.javaObjectType, emptySet(), "cashBonus")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(kotlin.Float::class.javaObjectType, emptySet(), "amountSaved")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("EndState").append(')')
    }

    override fun fromJson(reader: JsonReader): EndState {
        var codesAvailable: Int? = null
        var cashBonus: Boolean? = null
        var amountSaved: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options; for example,
            // {"x":1,"cash_bonus":true} skips x and its value, then sets cashBonus to true.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> codesAvailable = nullableIntAdapter.fromJson(reader)
                1 -> cashBonus = nullableBooleanAdapter.fromJson(reader)
                2 -> amountSaved = nullableFloatAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return EndState(
            codesAvailable = codesAvailable,
            cashBonus = cashBonus,
            amountSaved = amountSaved
        )
    }

    /**
     * A null EndState is rejected rather than written as JSON null; writing nullable values needs
     * the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: EndState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("codes_available")
        nullableIntAdapter.toJson(writer, value_.codesAvailable)
        writer.name("cash_bonus")
        nullableBooleanAdapter.toJson(writer, value_.cashBonus)
        writer.name("amount_saved")
        nullableFloatAdapter.toJson(writer, value_.amountSaved)
        writer.endObject()
    }
}

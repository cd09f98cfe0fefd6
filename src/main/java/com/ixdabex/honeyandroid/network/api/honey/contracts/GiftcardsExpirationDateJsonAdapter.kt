/*
 * Converts GiftcardsExpirationDate to and from a JSON object with three optional integer fields.
 * fromJson accepts keys in any order, skips unknown ones, and leaves any absent or null field as
 * null, so an empty object {} yields three nulls. toJson emits the three fields in a fixed order.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GiftcardsExpirationDateJsonAdapter(moshi: Moshi) : JsonAdapter<GiftcardsExpirationDate>() {

    private val options = JsonReader.Options.of("expirationDay", "expirationMonth", "expirationYear")

    /**
     * The boxed Integer type lets the adapter read and write JSON null, and a non-integer number
     * such as 1.5 makes reading fail.
     */
    private val nullableIntAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "expirationDay")

    override fun toString(): String = "GeneratedJsonAdapter(GiftcardsExpirationDate)"
    override fun fromJson(reader: JsonReader): GiftcardsExpirationDate? {
        reader.beginObject()
        var expirationDay: Int? = null
        var expirationMonth: Int? = null
        var expirationYear: Int? = null
        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                // There is no null check here, because null is a valid result for every field.
                0 -> expirationDay = nullableIntAdapter.fromJson(reader)
                1 -> expirationMonth = nullableIntAdapter.fromJson(reader)
                2 -> expirationYear = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GiftcardsExpirationDate(
            expirationDay = expirationDay,
            expirationMonth = expirationMonth,
            expirationYear = expirationYear,
        )
    }

    override fun toJson(writer: JsonWriter, value: GiftcardsExpirationDate?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("expirationDay")
            // A null value is either written as null or dropped together with its name, depending
            // on the writer's serializeNulls setting.
            nullableIntAdapter.toJson(writer, value.expirationDay)
            writer.name("expirationMonth")
            nullableIntAdapter.toJson(writer, value.expirationMonth)
            writer.name("expirationYear")
            nullableIntAdapter.toJson(writer, value.expirationYear)
            writer.endObject()
        }
    }
}

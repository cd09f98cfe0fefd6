/*
 * Reads and writes AddressOnly as a JSON object with five nullable string keys. Keys are matched
 * by index against a fixed options list. Unknown keys are dropped, and missing keys leave their
 * field null. Output always contains all five keys, in list order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressOnlyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressOnly>() {
    /**
     * Indices 0 to 4 of this list are the branch values in fromJson. Reordering the list without
     * changing the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addressOne",
        "addressTwo", "city", "state", "postalCode")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "addressOne")

    override fun toString(): String = "GeneratedJsonAdapter(AddressOnly)"

    override fun fromJson(reader: JsonReader): AddressOnly {
        var addressOne: String? = null
        var addressTwo: String? = null
        var city: String? = null
        var state: String? = null
        var postalCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unrecognised key such as "country" returns -1 and is skipped together with its
            // value, so extra input fields do not make parsing fail.
            when (reader.selectName(options)) {
                0 -> addressOne = nullableStringAdapter.fromJson(reader)
                1 -> addressTwo = nullableStringAdapter.fromJson(reader)
                2 -> city = nullableStringAdapter.fromJson(reader)
                3 -> state = nullableStringAdapter.fromJson(reader)
                4 -> postalCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object gives all-null fields, which toString then prints as literal "null"
        // text.
        return AddressOnly(
            addressOne = addressOne,
            addressTwo = addressTwo,
            city = city,
            state = state,
            postalCode = postalCode
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressOnly?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressOne")
        nullableStringAdapter.toJson(writer, value.addressOne)
        writer.name("addressTwo")
        nullableStringAdapter.toJson(writer, value.addressTwo)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value.postalCode)
        writer.endObject()
    }
}

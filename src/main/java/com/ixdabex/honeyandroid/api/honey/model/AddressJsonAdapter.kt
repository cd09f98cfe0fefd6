/*
 * Converts Address objects to and from JSON objects whose eight keys match the Address property
 * names. Reading walks the object once. Each key is matched against a prebuilt options table, and
 * its value goes through one shared nullable string adapter. Unmatched keys are skipped, and any
 * field absent from the input stays null. Writing emits all eight keys in a fixed order, with JSON
 * null for null fields. The Moshi instance is needed only at construction, to obtain the string
 * adapter.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Address>() {
    /**
     * Order matters here: selectName returns the index into this list, so the when branches in
     * fromJson must stay aligned with it whenever keys are added, removed or reordered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName",
        "lastName", "addressOne", "addressTwo", "city", "state", "postalCode",
        "phoneNumber")

    /**
     * A JSON null comes back as Kotlin null, so every Address field may end up null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun toString(): String = "GeneratedJsonAdapter(Address)"

    override fun fromJson(reader: JsonReader): Address {
        var firstName: String? = null
        var lastName: String? = null
        var addressOne: String? = null
        var addressTwo: String? = null
        var city: String? = null
        var state: String? = null
        var postalCode: String? = null
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, and skipping both the name and the
            // value leaves the reader on the next key. A key that appears twice is read twice, and
            // the later value wins.
            when (reader.selectName(options)) {
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                2 -> addressOne = nullableStringAdapter.fromJson(reader)
                3 -> addressTwo = nullableStringAdapter.fromJson(reader)
                4 -> city = nullableStringAdapter.fromJson(reader)
                5 -> state = nullableStringAdapter.fromJson(reader)
                6 -> postalCode = nullableStringAdapter.fromJson(reader)
                7 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence check is made, so an empty object {} yields an Address with all eight fields
        // null.
        return Address(
            firstName = firstName,
            lastName = lastName,
            addressOne = addressOne,
            addressTwo = addressTwo,
            city = city,
            state = state,
            postalCode = postalCode,
            phoneNumber = phoneNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: Address?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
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
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}

/*
 * Converts AddressValidationError to and from a JSON object with the keys error_type and
 * field_name. Unlike the address adapters, both values are mandatory. fromJson fails on an
 * explicit JSON null as soon as it is read. After the object closes, it fails again if either key
 * never appeared. Unknown keys are skipped, and toJson writes both keys in a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressValidationErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressValidationError>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("error_type", "field_name")

    /**
     * One non-null String adapter serves both fields. Its fromJson result is still nullable, which
     * is why the elvis checks below are needed.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "error_type")

    override fun toString(): String = "GeneratedJsonAdapter(AddressValidationError)"

    override fun fromJson(reader: JsonReader): AddressValidationError {
        var errorType: String? = null
        var fieldName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Input such as {"error_type": null} throws here, so a key that is present but
                // null is reported differently from a key that is missing.
                0 -> errorType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "error_type", "error_type", reader)
                1 -> fieldName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "field_name", "field_name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check is reached only after the whole object has been consumed. For example,
        // {"error_type":"x"} throws here, for field_name.
        return AddressValidationError(
            error_type = errorType ?: throw Util.missingProperty("error_type", "error_type",
                    reader),
            field_name = fieldName ?: throw Util.missingProperty("field_name", "field_name",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressValidationError?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error_type")
        stringAdapter.toJson(writer, value.error_type)
        writer.name("field_name")
        stringAdapter.toJson(writer, value.field_name)
        writer.endObject()
    }
}

/*
 * Converts GiftcardsEnabledParamsInput to and from a JSON object with three required, non-null
 * strings: client, clientType and version. fromJson collects the values in any key order and skips
 * unknown keys. It builds the object only after endObject, so a missing key fails there, while a
 * JSON null fails at once. toJson writes the three keys in a fixed order.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftcardsEnabledParamsInputJsonAdapter(moshi: Moshi) : JsonAdapter<GiftcardsEnabledParamsInput>() {

    /**
     * The order here sets the indices selectName returns: 0 is client, 1 is clientType, 2 is
     * version.
     */
    private val options = JsonReader.Options.of("client", "clientType", "version")

    /**
     * One String adapter serves all three fields; the field name passed here is used in error
     * messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "client")

    override fun toString(): String = "GeneratedJsonAdapter(GiftcardsEnabledParamsInput)"
    override fun fromJson(reader: JsonReader): GiftcardsEnabledParamsInput? {
        reader.beginObject()
        var client: String? = null
        var clientType: String? = null
        var version: String? = null
        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                // A JSON null here throws a JsonDataException naming the key, and a repeated key
                // simply overwrites the earlier value.
                0 -> client = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "client",
                    "client",
                    reader,
                )

                1 -> clientType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "clientType",
                    "clientType",
                    reader,
                )

                2 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "version",
                    "version",
                    reader,
                )

                -1 -> {
                    // selectName returned -1 without consuming the name, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GiftcardsEnabledParamsInput(
            client = client ?: throw Util.missingProperty("client", "client", reader),
            clientType = clientType ?: throw Util.missingProperty(
                "clientType",
                "clientType",
                reader,
            ),
            version = version ?: throw Util.missingProperty("version", "version", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GiftcardsEnabledParamsInput?) {
        // This throws on null rather than writing a JSON null; wrapping the adapter in nullSafe()
        // gives that behaviour instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("client")
            stringAdapter.toJson(writer, value.client)
            writer.name("clientType")
            stringAdapter.toJson(writer, value.clientType)
            writer.name("version")
            stringAdapter.toJson(writer, value.version)
            writer.endObject()
        }
    }
}

/*
 * Reads and writes LogUserInEmailReq as a JSON object with Moshi, using one String adapter for all
 * three fields. fromJson gathers values by key index, then demands email and password and defaults
 * audience; toJson writes the keys in a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class LogUserInEmailReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogUserInEmailReq>() {
    /**
     * Key order here fixes the indices 0, 1 and 2 matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email",
            "password", "audience")
    /**
     * All fields are non-null strings, so a single adapter serves them and no nullable variant is
     * needed.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LogUserInEmailReq {
        reader.beginObject()
        var email: String? = null
        var password: String? = null
        var audience: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a null value fails here with unexpectedNull, unlike an absent
                // key, which fails later with missingProperty.
                0 -> email = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("email", "email", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("password", "password", reader)
                2 -> audience = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("audience", "audience", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"email":"e","password":"p"} yields audience set to the same default the
        // data class declares, so the two literals must stay equal.
        return LogUserInEmailReq(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                audience = audience ?: "d.auth.example"
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LogUserInEmailReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("audience")
        stringAdapter.toJson(writer, value.audience)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LogUserInEmailReq)"
    }
}

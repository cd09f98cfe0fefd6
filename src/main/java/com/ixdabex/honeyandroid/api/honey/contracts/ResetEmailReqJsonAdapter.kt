/*
 * Converts ResetEmailReq to and from a JSON object with one required "email" string. fromJson
 * reads keys until the object ends and skips any name other than email. It treats both an explicit
 * null and a missing key as errors, each raised through Moshi's Util helpers with the reader's
 * path. The class has no defaults, so the result is built by calling its constructor directly.
 * toJson writes the single property back.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetEmailReqJsonAdapter(moshi: Moshi) : JsonAdapter<ResetEmailReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(ResetEmailReq)"

    override fun fromJson(reader: JsonReader): ResetEmailReq {
        reader.beginObject()
        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated email key is read again, and the last non-null value is kept.
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResetEmailReq(
                email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ResetEmailReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}

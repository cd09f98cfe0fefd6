/*
 * Converts SubmitRecaptchaTokenReq to and from JSON, using a nullable String adapter for userId
 * and a non-null one for token. fromJson collects both keys and then requires token. A JSON null
 * token fails as an unexpected null, and an absent token fails as a missing property. userId may
 * be null or absent.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitRecaptchaTokenReqJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitRecaptchaTokenReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "token")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): SubmitRecaptchaTokenReq {
        reader.beginObject()
        var userId: String? = null
        // token is nullable here only to mark that it has not been seen yet, until the check after
        // endObject.
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = nullableStringAdapter.fromJson(reader)
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    reader.skipName()
                    // Other keys are consumed and ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubmitRecaptchaTokenReq(
            userId = userId,
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubmitRecaptchaTokenReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubmitRecaptchaTokenReq)"
}

/*
 * Moshi adapter that turns LogUserInFacebookReq into a JSON object and back. Three child adapters
 * are looked up once at construction; fromJson reads keys in any order into nullable locals and
 * builds the request after the closing brace, while toJson always emits the four keys in
 * declaration order.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class LogUserInFacebookReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogUserInFacebookReq>() {
    /**
     * Indices returned by selectName follow this list, so branch 1 is userId and 3 is audience;
     * reordering it requires renumbering the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("facebookToken", "userId",
            "postRegistrationOptions", "audience")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "facebookToken")
    /**
     * Used only for userId, so a JSON null there is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userId")
    /**
     * Delegates the nested options object to whatever adapter Moshi provides for
     * PostRegistrationOptions.
     */
    private val nullablePostRegistrationOptionsAdapter:
            JsonAdapter<PostRegistrationOptions?> = moshi.adapter(PostRegistrationOptions::class.java, emptySet(), "postRegistrationOptions")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LogUserInFacebookReq {
        reader.beginObject()
        var facebookToken: String? = null
        var userId: String? = null
        var postRegistrationOptions: PostRegistrationOptions? = null
        var audience: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> facebookToken = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("facebookToken", "facebookToken", reader)
                1 -> userId = nullableStringAdapter.fromJson(reader)
                2 -> postRegistrationOptions =
                        nullablePostRegistrationOptionsAdapter.fromJson(reader)
                // audience must be a string when present; a null value is rejected even though an
                // absent key is allowed.
                3 -> audience = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("audience", "audience", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the unknown value too keeps the reader positioned at the next key
                    // or the object's end.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only facebookToken is mandatory; with input {"facebookToken":"f"} the result has null
        // userId and options and the default audience.
        return LogUserInFacebookReq(
                facebookToken = facebookToken ?: throw
                        Util.missingProperty("facebookToken", "facebookToken", reader),
                userId = userId,
                postRegistrationOptions = postRegistrationOptions,
                audience = audience ?: "d.auth.example"
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LogUserInFacebookReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable fields are emitted as JSON null, which the writer may drop entirely when its
        // serializeNulls setting is off.
        writer.beginObject()
        writer.name("facebookToken")
        stringAdapter.toJson(writer, value.facebookToken)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("postRegistrationOptions")
        nullablePostRegistrationOptionsAdapter.toJson(writer, value.postRegistrationOptions)
        writer.name("audience")
        stringAdapter.toJson(writer, value.audience)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LogUserInFacebookReq)"
    }
}

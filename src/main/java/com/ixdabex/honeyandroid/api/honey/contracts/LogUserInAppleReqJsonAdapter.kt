/*
 * Converts LogUserInAppleReq to and from a JSON object with Moshi's streaming reader and writer.
 * The constructor fetches three child adapters from the given Moshi once, and each field's value
 * is delegated to one of them. fromJson collects values into nullable locals while scanning keys,
 * then checks required fields and applies the audience default; toJson writes all seven keys in a
 * fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class LogUserInAppleReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogUserInAppleReq>() {
    /**
     * selectName returns the position of a key in this list, so the when branches 0 to 6 in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("audience",
            "authorizationCode", "firstName", "lastName", "identityToken", "userId",
            "postRegistrationOptions")
    /**
     * Shared by audience, authorizationCode and identityToken; their non-null rule is enforced at
     * each call site, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "audience")
    /**
     * Shared by firstName, lastName and userId, where a JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "firstName")
    private val nullablePostRegistrationOptionsAdapter:
            JsonAdapter<PostRegistrationOptions?> = moshi.adapter(PostRegistrationOptions::class.java, emptySet(),
            "postRegistrationOptions")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LogUserInAppleReq {
        reader.beginObject()
        // Required fields are held as nullable too, so a key missing from the input can be
        // detected after the loop.
        var audience: String? = null
        var authorizationCode: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var identityToken: String? = null
        var userId: String? = null
        var postRegistrationOptions: PostRegistrationOptions? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a non-null field throws unexpectedNull here; a
                // repeated key simply overwrites the earlier value.
                0 -> audience = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("audience", "audience", reader)
                1 -> authorizationCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("authorizationCode", "authorizationCode", reader)
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> identityToken = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("identityToken", "identityToken", reader)
                5 -> userId = nullableStringAdapter.fromJson(reader)
                6 -> postRegistrationOptions =
                        nullablePostRegistrationOptionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped before the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"authorizationCode":"a","identityToken":"t","x":1} gives audience the same
        // default as the data class and null optional fields, and ignores x; leaving out
        // identityToken throws missingProperty instead.
        return LogUserInAppleReq(
                audience = audience ?: "d.auth.example",
                authorizationCode = authorizationCode ?: throw
                        Util.missingProperty("authorizationCode", "authorizationCode", reader),
                firstName = firstName,
                lastName = lastName,
                identityToken = identityToken ?: throw
                        Util.missingProperty("identityToken", "identityToken", reader),
                userId = userId,
                postRegistrationOptions = postRegistrationOptions
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LogUserInAppleReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional fields are written as JSON null; whether they appear in the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("audience")
        stringAdapter.toJson(writer, value.audience)
        writer.name("authorizationCode")
        stringAdapter.toJson(writer, value.authorizationCode)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("identityToken")
        stringAdapter.toJson(writer, value.identityToken)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("postRegistrationOptions")
        nullablePostRegistrationOptionsAdapter.toJson(writer, value.postRegistrationOptions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LogUserInAppleReq)"
    }
}

/*
 * Converts AuthenticatedUser to and from JSON objects with Moshi. The two token fields share one
 * String adapter, and the nested user goes through a User adapter taken from the same Moshi
 * instance. Reading matches keys against a fixed option list, skips keys it does not know, and
 * fails on any null or absent property. Writing always emits all three keys in the same order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticatedUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthenticatedUser>() {
    /**
     * The position of each name here is the index selectName returns, so 0, 1 and 2 in fromJson
     * depend on this order, and reordering the names would swap which field gets which value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refreshToken",
            "accessToken",
            "user")

    /**
     * One adapter serves both token fields. The "refreshToken" argument only labels the property
     * for Moshi.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "refreshToken")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

    public override fun fromJson(reader: JsonReader): AuthenticatedUser {
        var refreshToken: String? = null
        var accessToken: String? = null
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options yields -1, so an extra key in the payload is skipped together
            // with its value.
            when (reader.selectName(options)) {
                0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "refreshToken", "refreshToken", reader)

                1 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accessToken", "accessToken", reader)

                2 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
                        reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required-field checks run only after the whole object is read. A repeated key keeps
        // its last value, and a missing key is reported here, not inside the loop.
        return AuthenticatedUser(
                refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
                accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
                user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: AuthenticatedUser?) {
        if (value == null) {
            // A null value is rejected instead of being written as JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(AuthenticatedUser)"
}

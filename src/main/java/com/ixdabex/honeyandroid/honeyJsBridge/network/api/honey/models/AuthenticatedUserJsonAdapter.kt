/*
 * Converts AuthenticatedUser to and from a JSON object keyed refreshToken, accessToken and user.
 * Reading fills three nullable locals in any key order and ignores unknown keys. It builds the
 * result only after the whole object has been consumed. Writing emits the three keys in a fixed
 * order through the same shared adapters.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.ixdabex.honeyandroid.network.api.honey.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticatedUserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthenticatedUser>() {
    /**
     * The indices 0, 1 and 2 returned by selectName follow this order, so the when branches in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("refreshToken", "accessToken", "user")

    /**
     * One String adapter serves both token fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "refreshToken")

    private val userAdapter: JsonAdapter<User> =
        moshi.adapter(User::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): AuthenticatedUser {
        var refreshToken: String? = null
        var accessToken: String? = null
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null throws unexpectedNull here. A repeated key simply
                // overwrites the earlier value.
                0 ->
                    refreshToken =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "refreshToken",
                            "refreshToken",
                            reader
                        )
                1 ->
                    accessToken =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "accessToken",
                            "accessToken",
                            reader
                        )
                2 ->
                    user =
                        userAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "user",
                            "user",
                            reader
                        )
                -1 -> {
                    // Unrecognised keys are skipped along with their values, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, which raises missingProperty instead. For
        // example, {"accessToken":"a"} fails first on refreshToken, since the checks run in
        // argument order.
        return AuthenticatedUser(
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthenticatedUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(
            39
        ) { append("GeneratedJsonAdapter(").append("AuthenticatedUser").append(')') }
}

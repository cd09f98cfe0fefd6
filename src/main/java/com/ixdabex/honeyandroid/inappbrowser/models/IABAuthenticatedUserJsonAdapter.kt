/*
 * A Moshi adapter that converts IABAuthenticatedUser to and from a JSON object with three string
 * fields. fromJson collects fields by name and skips unknown keys, then requires all three to be
 * present and non-null. toJson writes them in a fixed order and rejects a null value. One String
 * adapter serves all three fields.
 */
package com.ixdabex.honeyandroid.inappbrowser.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IABAuthenticatedUserJsonAdapter(moshi: Moshi) : JsonAdapter<IABAuthenticatedUser>() {
    /**
     * The indexes 0, 1 and 2 of these names are the branches in fromJson, so the two must be kept
     * in the same order.
     */
    private val options = JsonReader.Options.of("refreshToken", "accessToken", "userId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "refreshToken")

    override fun toString() = "GeneratedJsonAdapter(IABAuthenticatedUser)"

    override fun fromJson(reader: JsonReader): IABAuthenticatedUser {
        var refreshToken: String? = null
        var accessToken: String? = null
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for unlisted names. For example, in {"userId":"u","extra":1}
            // the name and value of "extra" are skipped. If a key is repeated, its last value
            // wins.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while an absent key is
                // reported after the loop by missingProperty.
                0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                1 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
                2 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (refreshToken == null) {
            throw Util.missingProperty("refreshToken", "refreshToken", reader)
        }
        if (accessToken == null) {
            throw Util.missingProperty("accessToken", "accessToken", reader)
        }
        if (userId == null) {
            throw Util.missingProperty("userId", "userId", reader)
        }
        return IABAuthenticatedUser(
            refreshToken = refreshToken,
            accessToken = accessToken,
            userId = userId,
        )
    }

    /**
     * A null value is rejected, so callers that must write null need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: IABAuthenticatedUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}

/*
 * Converts UserFollowInput to and from a JSON object with the keys action, type and values,
 * passing each value to a delegate adapter that is taken from the Moshi instance at construction.
 * Reading and writing share those three delegates. All three properties are required on input: a
 * key holding JSON null fails as soon as it is read, and a key that never appears fails once the
 * object has been fully consumed.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class UserFollowInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserFollowInput>() {
    /**
     * Key order sets the indices that selectName returns in fromJson, so branches 0, 1 and 2 there
     * must stay in step with this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "type", "values")

    private val userFollowActionAdapter: JsonAdapter<UserFollowInput.UserFollowAction> =
        moshi.adapter<UserFollowInput.UserFollowAction>(UserFollowInput.UserFollowAction::class.java,
        emptySet(), "action")

    private val userFollowTypeAdapter: JsonAdapter<UserFollowInput.UserFollowType> =
        moshi.adapter<UserFollowInput.UserFollowType>(UserFollowInput.UserFollowType::class.java,
        emptySet(), "type")

    // Parameterized List<String> type for the "values" field
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "values")

    /**
     * If a key appears twice, the later value overwrites the earlier one. Keys that are not in
     * options return -1 from selectName and are skipped together with their values, so extra input
     * fields are ignored.
     */
    override fun fromJson(reader: JsonReader): UserFollowInput {
        var action: UserFollowInput.UserFollowAction? = null
        var type: UserFollowInput.UserFollowType? = null
        var values: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = userFollowActionAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("action", "action", reader)
                1 -> type = userFollowTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                2 -> values = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("values", "values", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The checks for missing properties run only after the closing brace is consumed. A
        // missing key is therefore reported at the end of the object, not where it should have
        // been.
        reader.endObject()
        return UserFollowInput(
            action = action ?: throw Util.missingProperty("action", "action", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            values = values ?: throw Util.missingProperty("values", "values", reader)
        )
    }

    /**
     * Writes all three keys in a fixed order. This adapter rejects a null UserFollowInput
     * outright, so callers that need null support must wrap it with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: UserFollowInput?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        userFollowActionAdapter.toJson(writer, value.action)
        writer.name("type")
        userFollowTypeAdapter.toJson(writer, value.type)
        writer.name("values")
        listOfStringAdapter.toJson(writer, value.values)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name in logs and error messages. The argument only presizes the
     * builder.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter").append('(').append("UserFollowInput").append(')') }
}

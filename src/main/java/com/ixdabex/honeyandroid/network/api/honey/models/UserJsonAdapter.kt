/*
 * Converts User to and from a JSON object with a single userId key. Because User.userId cannot be
 * null, the adapter requires the id to be present and non-null, and it skips unknown keys.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userId")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "userId")
    override fun toString(): String {
        return "GeneratedJsonAdapter(User)"
    }

    override fun fromJson(reader: JsonReader): User {
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for userId fails at once with the exception from
                // Util.unexpectedNull instead of being stored.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, userId is still null here and Util.missingProperty supplies
        // the error; for example, {"id":"a"} skips "id" and fails this way.
        return User(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}

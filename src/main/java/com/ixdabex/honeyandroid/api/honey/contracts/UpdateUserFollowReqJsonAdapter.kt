/*
 * Reads and writes an UpdateUserFollowReq as a JSON object with two required keys, userId and
 * info. fromJson gathers both keys in any order and skips unknown keys. It then constructs the
 * request, or throws if a key was null or never appeared. toJson writes userId first and info
 * second.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.UserFollowInput
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class UpdateUserFollowReqJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UpdateUserFollowReq>() {

    /**
     * The positions 0 and 1 here select the branches in fromJson, so renaming or reordering these
     * names must be done in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "info")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    private val userFollowInputAdapter: JsonAdapter<UserFollowInput> =
            moshi.adapter(UserFollowInput::class.java, emptySet(), "info")

    override fun toString(): String = "GeneratedJsonAdapter(UpdateUserFollowReq)"

    override fun fromJson(reader: JsonReader): UpdateUserFollowReq? {
        reader.beginObject()
        var userId: String? = null
        var info: UserFollowInput? = null
        while (reader.hasNext()) {
            // An unmatched name returns -1; the name and its whole value, even a nested object,
            // are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key whose value is JSON null fails here with unexpectedNull, which is
                // a different error from an absent key.
                0 -> userId = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
                        reader))
                1 -> info = (userFollowInputAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info",
                        reader))
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared, and missingProperty
        // reports userId before info.
        return UpdateUserFollowReq(userId ?: throw Util.missingProperty("userId", "userId", reader),
                info ?: throw Util.missingProperty("info", "info", reader))
    }

    override fun toJson(writer: JsonWriter, value: UpdateUserFollowReq?) {
        // Callers that need to write a null request must wrap this adapter with nullSafe().
        Objects.requireNonNull<UpdateUserFollowReq>(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value!!.userId)
        writer.name("info")
        userFollowInputAdapter.toJson(writer, value!!.info)
        writer.endObject()
    }
}

/*
 * Converts between JSON objects and UserSavings for Moshi. fromJson records in a bit mask whether
 * "totalSavingsFound" appeared. It builds the value with the primary constructor when the name
 * appeared, and with a cached reflective defaults constructor when it did not. Unknown names are
 * skipped. toJson writes the single field back under the same name.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserSavingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSavings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("totalSavingsFound")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalSavingsFound")

    /**
     * Looked up on the first object that lacks the field, then reused across calls.
     */
    @Volatile
    private var constructorRef: Constructor<UserSavings>? = null

    /**
     * 33 is the length of "GeneratedJsonAdapter(UserSavings)": 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UserSavings").append(')') }

    override fun fromJson(reader: JsonReader): UserSavings {
        var mask0 = -1
        var totalSavingsFound: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalSavingsFound = nullableIntAdapter.fromJson(reader)
                    // Presence, not value, clears bit 0. {"totalSavingsFound": null} gives mask -2
                    // and UserSavings(null), while {} keeps mask -1 and takes the reflective path.
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The defaulted property was present: use the primary constructor directly.
        return if (mask0 == -0x2) {
            UserSavings(totalSavingsFound)
        } else {
            val localConstructor = constructorRef ?:
                UserSavings::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }

            // The trailing null fills the marker parameter, and bit 0 still being set makes the
            // constructor use the declared default.
            localConstructor.newInstance(totalSavingsFound, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserSavings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("totalSavingsFound")
        nullableIntAdapter.toJson(writer, value_.totalSavingsFound)
        writer.endObject()
    }
}

/*
 * Reads and writes TestRecaptchaToken as a JSON object with the keys "token" and "settings",
 * passing each value to an adapter obtained from the Moshi instance given to the constructor.
 * fromJson walks the object once, matching each name against a fixed option table, and builds the
 * model only after the closing brace. toJson writes the same two keys in a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TestRecaptchaTokenJsonAdapter(moshi: Moshi) : JsonAdapter<TestRecaptchaToken>() {
    /**
     * selectName returns the position of a name in this list, 0 for "token" and 1 for "settings",
     * and the when branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("token", "settings")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "token")

    private val nullableTestRecaptchaTokenSettingsAdapter: JsonAdapter<TestRecaptchaTokenSettings?> =
        moshi.adapter(TestRecaptchaTokenSettings::class.java, emptySet(), "settings")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("TestRecaptchaToken").append(')') }

    override fun fromJson(reader: JsonReader): TestRecaptchaToken {
        var token: String? = null
        var settings: TestRecaptchaTokenSettings? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins; a key that
                // never appears leaves its field null.
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> settings = nullableTestRecaptchaTokenSettingsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue skips a whole nested object or array, so unknown keys of any shape
                    // are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TestRecaptchaToken(
            token = token,
            settings = settings)
    }

    override fun toJson(writer: JsonWriter, value: TestRecaptchaToken?) {
        // A null value is rejected instead of being written as JSON null; callers that need null
        // output must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("settings")
        nullableTestRecaptchaTokenSettingsAdapter.toJson(writer, value.settings)
        writer.endObject()
    }
}

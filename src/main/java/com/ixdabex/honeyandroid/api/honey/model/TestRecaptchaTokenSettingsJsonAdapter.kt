/*
 * Converts TestRecaptchaTokenSettings to and from a flat JSON object with five keys, each value
 * handled by a Moshi adapter for its type. fromJson keeps one local per key, fills the locals as
 * names arrive in any order, and builds the model after the closing brace. toJson writes all five
 * keys in declaration order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class TestRecaptchaTokenSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<TestRecaptchaTokenSettings>() {
    /**
     * Each name's position here is the number selectName returns, so reordering this list without
     * changing the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("behavior", "type", "score", "valid", "expiration")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "behavior")

    /**
     * javaObjectType requests the adapter for the boxed Float, which matches the nullable field,
     * instead of the one for the primitive type.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "score")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "valid")

    /**
     * The date format comes from whatever Date adapter the supplied Moshi instance provides;
     * nothing here fixes a format.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "expiration")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("TestRecaptchaTokenSettings").append(')') }

    override fun fromJson(reader: JsonReader): TestRecaptchaTokenSettings {
        var behavior: String? = null
        var type: String? = null
        var score: Float? = null
        var valid: Boolean? = null
        var expiration: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> behavior = nullableStringAdapter.fromJson(reader)
                // "type" reuses the String adapter created for "behavior"; one instance serves
                // both String fields.
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> score = nullableFloatAdapter.fromJson(reader)
                3 -> valid = nullableBooleanAdapter.fromJson(reader)
                // If a key repeats, the last value wins; a key that is absent leaves its local
                // null, and that null reaches the constructor.
                4 -> expiration = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TestRecaptchaTokenSettings(
            behavior = behavior,
            type = type,
            score = score,
            valid = valid,
            expiration = expiration)
    }

    override fun toJson(writer: JsonWriter, value: TestRecaptchaTokenSettings?) {
        // Null is rejected here instead of being written; callers wrap the adapter with nullSafe
        // when they need JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("behavior")
        nullableStringAdapter.toJson(writer, value.behavior)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("score")
        nullableFloatAdapter.toJson(writer, value.score)
        writer.name("valid")
        nullableBooleanAdapter.toJson(writer, value.valid)
        writer.name("expiration")
        nullableDateAdapter.toJson(writer, value.expiration)
        writer.endObject()
    }
}

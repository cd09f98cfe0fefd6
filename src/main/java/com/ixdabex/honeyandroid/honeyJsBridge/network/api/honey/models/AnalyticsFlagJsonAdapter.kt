/*
 * Reads and writes AnalyticsFlag as a JSON object with a single "active" key, skipping any other
 * keys. A bitmask records which constructor parameters were seen. An absent key then falls back to
 * the Kotlin default value, while a present key is passed through as read, including an explicit
 * null.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnalyticsFlagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnalyticsFlag>() {

    private val options: JsonReader.Options = JsonReader.Options.of("active")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    @Volatile
    private var constructorRef: Constructor<AnalyticsFlag>? = null

    override fun fromJson(reader: JsonReader): AnalyticsFlag {
        var active: Boolean? = null
        // Bit 0 set means "active" has not been read yet; -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 0 gives -2, which matches the check below. A JSON null still
                    // counts as read, so active stays null rather than becoming false.
                    mask0 = mask0 and -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            // Every defaulted parameter was read, so the primary constructor applies.
            return AnalyticsFlag(
                active
            )
        }
        // When the key is absent the mask stays -1. The synthetic defaults constructor, found by
        // reflection once and then cached, then supplies the default false for active.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = AnalyticsFlag::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        return localConstructor!!.newInstance(
            active,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AnalyticsFlag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AnalyticsFlag").append(')')
    }
}

/*
 * Converts GiftcardsClientEnabledResponse to and from a one-key JSON object with Moshi. While
 * reading, a bit mask records whether "enabled" appeared. The data class's default-argument
 * constructor is then called through reflection, so an absent key gets the declared default while
 * an explicit null stays null. The reflected constructor is cached in a field after its first
 * lookup.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GiftcardsClientEnabledResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GiftcardsClientEnabledResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options
            .of("enabled")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    @Volatile
    private var constructorRef: Constructor<GiftcardsClientEnabledResponse>? = null

    override fun fromJson(reader: JsonReader): GiftcardsClientEnabledResponse {
        var enabled: Boolean? = null
        // All bits set means every parameter takes its default; bit 0 stands for enabled.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    enabled = this.nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 0 (-1 becomes -2) marks enabled as supplied even when its value
                    // is null: {"enabled":null} yields null, while {} yields false.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Looks up the constructor taking the boxed field, an int mask and the marker parameter,
        // then stores it in constructorRef so later reads skip the reflective lookup.
        @Suppress("UNCHECKED_CAST")
        val constructor =
            constructorRef
                ?: GiftcardsClientEnabledResponse::class.java
                    .getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorRef = it
                    }
        // The trailing null fills the marker parameter slot.
        return constructor.newInstance(
            enabled,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GiftcardsClientEnabledResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        this.nullableBooleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GiftcardsClientEnabledResponse)"
}

/*
 * Converts StoreFilterInfo to and from JSON with Moshi, reading the five keys in any order,
 * skipping unknown ones and writing all five back. Only country, label and sessionId have
 * defaults, so only their branches clear mask bits; storeId and name are simply null when absent.
 * When all three defaulted keys appear the primary constructor is used; otherwise a reflectively
 * found defaults constructor, cached in constructorRef, is used.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreFilterInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StoreFilterInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("storeId", "name", "country", "label", "sessionId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "storeId")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "sessionId")

    override fun fromJson(reader: JsonReader): StoreFilterInfo {
        // Each bit still set marks a parameter that keeps its default value
        var mask0 = -1
        var storeId: String? = null
        var name: String? = null
        var country: String? = null
        var label: String? = null
        var sessionId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // No mask bit is cleared here because storeId has no default; an absent or
                    // null storeId is passed on as null.
                    storeId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    sessionId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Bits 0 and 1 always stay set, so the target 0xffffffe3 means only bits 2 to 4 (country,
        // label, sessionId) were cleared. storeId, name and country alone leave mask0 at
        // 0xfffffffb, so the reflective path runs.
        return if (mask0 == 0xffffffe3.toInt()) {
            StoreFilterInfo(
                storeId = storeId,
                name = name,
                country = country,
                label = label,
                sessionId = sessionId
            )
        } else {
            val localConstructor: Constructor<StoreFilterInfo> =
                constructorRef ?: StoreFilterInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The defaults constructor checks mask bits only for parameters that declare defaults,
            // so the still-set bits 0 and 1 do not override the storeId and name passed here.
            localConstructor.newInstance(
                storeId,
                name,
                country,
                label,
                sessionId,
                mask0,
                null
            )
        }
    }

    /**
     * Writes each property under the key fromJson reads, in declaration order; null values go
     * through the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: StoreFilterInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("storeId")
        nullableStringAdapter.toJson(writer, value_.storeId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("sessionId")
        nullableLongAdapter.toJson(writer, value_.sessionId)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StoreFilterInfo").append(')')
    }

    /**
     * Filled on the first use of the reflective path; volatile makes the stored handle visible to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<StoreFilterInfo>? = null
}

/*
 * Converts StoreDoubleGold to and from JSON with Moshi, reading start, expires and active in any
 * order, skipping unknown keys and writing all three back. A bit mask tracks which keys appeared.
 * With all three present the primary constructor is called; otherwise a cached reflective defaults
 * constructor fills in the missing ones.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreDoubleGoldJsonAdapter(moshi: Moshi) : JsonAdapter<StoreDoubleGold>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start", "expires", "active")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "start")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "active")

    override fun fromJson(reader: JsonReader): StoreDoubleGold {
        // Each bit still set marks a parameter that keeps its default value
        var mask0 = -1
        var start: Long? = null
        var expires: Long? = null
        // Holds false until parsed. If the key is absent, the mask bit stays set and the
        // constructor's default of false applies instead.
        var active: Boolean? = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    start = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    expires = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    active = booleanAdapter.fromJson(reader)
                    if (active == null) {
                        // active is a non-null Boolean, so a JSON null is an error, while null
                        // start or expires values are accepted.
                        throw Util.unexpectedNull("active", "active", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 were all cleared, i.e. every key arrived. JSON with only
        // "active" leaves mask0 at 0xfffffffb and takes the reflective path, with null start and
        // expires.
        return if (mask0 == 0xfffffff8.toInt()) {
            StoreDoubleGold(start, expires, active!!)
        } else {
            // The signature is two boxed Longs, a primitive boolean, the int mask and the marker.
            // The result is kept in constructorRef, declared at the end of the class, for later
            // calls.
            val localConstructor: Constructor<StoreDoubleGold> =
                constructorRef ?: StoreDoubleGold::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(start, expires, active, mask0,  null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoreDoubleGold?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("start")
        nullableLongAdapter.toJson(writer, value_.start)
        writer.name("expires")
        nullableLongAdapter.toJson(writer, value_.expires)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StoreDoubleGold").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<StoreDoubleGold>? = null
}

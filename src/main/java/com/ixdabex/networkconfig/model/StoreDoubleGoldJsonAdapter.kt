/*
 * Converts StoreDoubleGold to and from a JSON object with the keys start, expires and active.
 * fromJson accepts the keys in any order, skips unknown ones and records the keys it saw in a bit
 * mask. When all three were seen it calls the constructor directly. Otherwise it calls the Kotlin
 * default-arguments constructor through reflection; that constructor is looked up once and cached
 * in constructorRef. toJson writes all three keys every time.
 */
package com.ixdabex.networkconfig.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StoreDoubleGoldJsonAdapter(moshi: Moshi) : JsonAdapter<StoreDoubleGold>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start",
            "expires", "active")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "start")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "active")

    @Volatile
    private var constructorRef: Constructor<StoreDoubleGold>? = null

    override fun fromJson(reader: JsonReader): StoreDoubleGold {
        var start: Long? = null
        var expires: Long? = null
        var active: Boolean = false
        // A cleared bit marks a parameter that was read; set bits use the constructor default.
        var nCode: Int = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    start = nullableLongAdapter.fromJson(reader)
                    nCode = nCode and 1.inv()
                }
                1 -> {
                    expires = nullableLongAdapter.fromJson(reader)

                    nCode = nCode and 2.inv()
                }
                2 -> {
                    // An explicit JSON null for active throws, while a missing active key keeps
                    // the constructor default.
                    val value = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("active", "active", reader)

                    active = value
                    nCode = nCode and 4.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2 and 4 from -1 leaves -8, so this path runs only when every key
        // appeared. For example, {"active":true} leaves -5 and takes the reflective path, where
        // the still-set bits 1 and 2 give start and expires their defaults.
        return if(nCode == -8) {
            StoreDoubleGold(
                start = start,
                expires = expires,
                active = active
            )
        } else {
            // The looked-up signature is the three field types, then the Int mask and the marker
            // type; newInstance passes null in the marker slot.
            val localConstructor: Constructor<StoreDoubleGold> =
                this.constructorRef ?: StoreDoubleGold::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructor ->
                    this.constructorRef = constructor
                }

            localConstructor.newInstance(
                start,
                expires,
                active,
                nCode,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StoreDoubleGold?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("start")
        nullableLongAdapter.toJson(writer, value.start)
        writer.name("expires")
        nullableLongAdapter.toJson(writer, value.expires)
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length of the appended text.
        return (StringBuilder(37).run {
            append("GeneratedJsonAdapter(StoreDoubleGold)")
            toString()
        })
    }
}

/*
 * Converts UserCoupon to and from a JSON object with four optional keys: the code string and three
 * Long fields. fromJson clears one mask bit per key it sees. It then calls the primary constructor
 * if all four were present. Otherwise it calls the reflectively found defaults constructor,
 * passing the mask so that missing fields take their declared null defaults. toJson always writes
 * all four keys.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserCouponJsonAdapter(moshi: Moshi) : JsonAdapter<UserCoupon>() {
    /**
     * The indices 0–3 that selectName returns follow this order and map to mask bits 1, 2, 4 and
     * 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "successCount",
            "firstReported", "lastReported")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "code")

    /**
     * This one adapter reads and writes all three Long fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "successCount")

    @Volatile
    private var constructorRef: Constructor<UserCoupon>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UserCoupon").append(')')
    }

    override fun fromJson(reader: JsonReader): UserCoupon {
        var code: String? = null
        var successCount: Long? = null
        var firstReported: Long? = null
        var lastReported: Long? = null
        // Starts with every bit set. A bit that stays set marks a field whose default the
        // constructor must supply. An explicit null in the JSON still clears the bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    successCount = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    firstReported = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    lastReported = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means all four low bits were cleared. For example, {"code":"A","lastReported":7}
        // leaves mask0 at -7 (bits 2 and 4 set), so successCount and firstReported fall to their
        // null defaults through the reflective call.
        if (mask0 == 0xfffffff0.toInt()) {
            return UserCoupon(code, successCount, firstReported, lastReported)
        } else {
            // The volatile cache is read once into a local. A concurrent first use may look the
            // constructor up twice, which yields the same constructor.
            val localConstructor: Constructor<UserCoupon>? = this.constructorRef
            val localConstructorFinal: Constructor<UserCoupon> = localConstructor ?:
                    UserCoupon::class.java.getDeclaredConstructor(String::class.java,
                            Long::class.javaObjectType, Long::class.javaObjectType,
                            Long::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter.
            return localConstructorFinal.newInstance(code, successCount, firstReported, lastReported,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UserCoupon?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are handed to the writer as nulls. Whether they show up in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("successCount")
        nullableLongAdapter.toJson(writer, value.successCount)
        writer.name("firstReported")
        nullableLongAdapter.toJson(writer, value.firstReported)
        writer.name("lastReported")
        nullableLongAdapter.toJson(writer, value.lastReported)
        writer.endObject()
    }
}

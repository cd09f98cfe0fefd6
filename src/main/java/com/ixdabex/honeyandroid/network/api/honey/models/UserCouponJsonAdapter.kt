/*
 * Converts UserCoupon to and from a JSON object with keys code, successCount, firstReported and
 * lastReported, using one nullable String adapter and one nullable Long adapter from the given
 * Moshi instance. Reading fills local variables as keys appear, in any order, and skips unknown
 * keys. It builds the coupon only after the object ends, so any key that never appears stays null.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserCouponJsonAdapter(moshi: Moshi) : JsonAdapter<UserCoupon>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "successCount", "firstReported", "lastReported")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "code")
    /**
     * javaObjectType asks for the boxed Long adapter, which can hold JSON null, rather than the
     * primitive one. The same adapter serves all three Long fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, setOf(), "successCount")
    override fun toString(): String {
        return "GeneratedJsonAdapter(UserCoupon)"
    }

    override fun fromJson(reader: JsonReader): UserCoupon {
        var code: String? = null
        var successCount: Long? = null
        var firstReported: Long? = null
        var lastReported: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each index matches a position in options, so 1 to 3 map to the three Long fields. On
            // -1 the name is left unread, which is why skipName runs before skipValue.
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> successCount = nullableLongAdapter.fromJson(reader)
                2 -> firstReported = nullableLongAdapter.fromJson(reader)
                3 -> lastReported = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserCoupon(
                code = code,
                successCount = successCount,
                firstReported = firstReported,
                lastReported = lastReported
        )
    }

    override fun toJson(writer: JsonWriter, value: UserCoupon?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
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

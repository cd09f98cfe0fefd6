/*
 * Converts DroplistWatchData to and from JSON objects through Moshi. Each value goes to a nullable
 * Int or Boolean adapter obtained once from the Moshi instance. While reading, a bitmask records
 * which of the four keys appeared. If all four appeared, the plain constructor is called;
 * otherwise a reflectively found defaults constructor is called, so absent properties take their
 * declared defaults. Writing emits all four keys in a fixed order. Unknown keys are skipped, and a
 * JSON null for a known key is kept as an explicit null rather than treated as absent.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DroplistWatchDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DroplistWatchData>() {
    /**
     * Caches the defaults constructor after its first lookup; volatile so other threads see the
     * stored reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DroplistWatchData>? = null

    /**
     * The order here fixes the indexes 0 to 3 that selectName returns and fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notify_at_price",
        "original_price", "price", "is_default_notify_at_price")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "notify_at_price")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_default_notify_at_price")

    public override fun fromJson(reader: JsonReader): DroplistWatchData {
        var notifyAtPrice: Int? = null
        var originalPrice: Int? = null
        var price: Int? = null
        var isDefaultNotifyAtPrice: Boolean? = null
        // Bits still set mark properties that were absent and take their defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    notifyAtPrice = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    originalPrice = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    price = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    isDefaultNotifyAtPrice = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each of the four keys clears one low bit, so seeing all of them leaves -1 with bits 0–3
        // cleared, which is -16. A duplicate key clears the same bit again. With only price
        // present the mask is -5, so the other branch runs.
        if (mask == -16) {
            return DroplistWatchData(
                notify_at_price = notifyAtPrice,
                original_price = originalPrice,
                price = price,
                is_default_notify_at_price = isDefaultNotifyAtPrice
            )
        } else {
            // Call the synthetic defaults constructor reflectively
            val localConstructor: Constructor<DroplistWatchData> = this.constructorRef
                ?: DroplistWatchData::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                notifyAtPrice,
                originalPrice,
                price,
                isDefaultNotifyAtPrice,
                mask,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: DroplistWatchData?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notify_at_price")
        nullableIntAdapter.toJson(writer, value_.notify_at_price)
        writer.name("original_price")
        nullableIntAdapter.toJson(writer, value_.original_price)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value_.price)
        writer.name("is_default_notify_at_price")
        nullableBooleanAdapter.toJson(writer, value_.is_default_notify_at_price)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the built string.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DroplistWatchData").append(')')
    }
}

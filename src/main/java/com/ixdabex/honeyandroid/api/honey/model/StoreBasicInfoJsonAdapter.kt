/*
 * Converts StoreBasicInfo to and from JSON with Moshi. fromJson walks the object keys and tracks
 * in a bitmask which defaulted parameters were seen. When all were seen, it calls the primary
 * constructor; otherwise it calls the synthetic default-arguments constructor, found by reflection
 * and cached. toJson always writes all three keys.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreBasicInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StoreBasicInfo>() {
    /**
     * Index order here is what selectName returns, matching the when branches 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "name", "checkoutState")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "storeId")
    private val nullableCheckoutStateAdapter: JsonAdapter<Store.CheckoutState?> = moshi.adapter(Store.CheckoutState::class.java, kotlin.collections.emptySet(), "checkoutState")

    @Volatile
    private var constructorRef: Constructor<StoreBasicInfo>? = null
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StoreBasicInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): StoreBasicInfo {
        var storeId: String? = null
        var name: String? = null
        var checkoutState: Store.CheckoutState? = null
        // Bit i set means parameter i should take its default; only checkoutState (bit 2, value 4)
        // has one.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull here, while a missing key throws
                // missingProperty after the loop.
                0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    checkoutState = nullableCheckoutStateAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null overrides the
                    // default.
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 2 cleared is -5 (...11111011), meaning checkoutState was present.
        if (mask0 == -5) {
            return StoreBasicInfo(
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                checkoutState = checkoutState
            )
        }
        // checkoutState was absent: use the synthetic default-arguments constructor so its default applies
        val localConstructor: Constructor<StoreBasicInfo> = this.constructorRef
            ?: StoreBasicInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Store.CheckoutState::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults; the trailing
        // null fills the marker slot.
        return localConstructor.newInstance(
            storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            checkoutState,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreBasicInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("checkoutState")
        nullableCheckoutStateAdapter.toJson(writer, value.checkoutState)
        writer.endObject()
    }
}

/*
 * Converts StoreBasicInfo to and from JSON with Moshi, matching keys through a prebuilt options
 * table and handing each value to a typed adapter. fromJson gathers fields into locals, requires
 * storeId and name to be present and non-null, and records in a bit mask which optional fields
 * appeared. When both optional fields appeared it calls the primary constructor. Otherwise it
 * calls Kotlin's synthetic defaults constructor through reflection, passing the mask so absent
 * fields take their declared defaults. toJson writes all four properties in a fixed order.
 */
package com.ixdabex.networkconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreBasicInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StoreBasicInfo>() {
    /**
     * selectName returns indexes into this list, so the when branches below depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("storeId", "name", "checkoutState", "tosUrl")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "storeId")
    private val nullableCheckoutStateAdapter: JsonAdapter<Store.CheckoutState?> =
        moshi.adapter(Store.CheckoutState::class.java, emptySet(), "checkoutState")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tosUrl")

    @Volatile private var constructorRef: Constructor<StoreBasicInfo>? = null

    public override fun toString(): String {
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(StoreBasicInfo)")
        return sb.toString()
    }

    public override fun fromJson(reader: JsonReader): StoreBasicInfo {
        reader.beginObject()
        // Bits of optional properties that were read are cleared; set bits tell the
        // default constructor which defaults to apply.
        var mask = -1
        var storeId: String? = null
        var name: String? = null
        var checkoutState: Store.CheckoutState? = null
        var tosUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    storeId = stringAdapter.fromJson(reader)
                    if (storeId == null) {
                        throw Util.unexpectedNull(
                            "storeId", "storeId", reader
                        )
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    checkoutState = nullableCheckoutStateAdapter.fromJson(reader)
                    // Bit 2 matches checkoutState's constructor position. It is cleared even for
                    // an explicit JSON null, so that null is kept instead of being replaced by the
                    // default.
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    tosUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // All optional properties were present: the primary constructor is enough
        if (mask == 0xfffffff3.toInt()) {
            return StoreBasicInfo(
                storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                checkoutState, tosUrl
            )
        }
        // Example: if only tosUrl is present, the mask is -1 with bit 3 cleared. Bit 2 stays set,
        // so the constructor applies checkoutState's default. The trailing int and marker
        // parameters belong to the synthetic constructor.
        val localConstructor: Constructor<StoreBasicInfo> = this.constructorRef
            ?: StoreBasicInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Store.CheckoutState::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            checkoutState, tosUrl, mask, null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: StoreBasicInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("checkoutState")
        nullableCheckoutStateAdapter.toJson(writer, value_.checkoutState)
        writer.name("tosUrl")
        nullableStringAdapter.toJson(writer, value_.tosUrl)
        writer.endObject()
    }
}

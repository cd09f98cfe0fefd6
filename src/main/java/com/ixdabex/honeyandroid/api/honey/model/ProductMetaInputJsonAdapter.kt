/*
 * Maps ProductMetaInput to and from JSON while keeping the constructor default for
 * shouldGetDealInsights. fromJson records in a bit mask whether the key was read, then passes the
 * value and the mask to the Kotlin default-arguments constructor, which is found by reflection and
 * cached in constructorRef. toJson always writes the flag.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductMetaInputJsonAdapter(moshi: Moshi) : JsonAdapter<ProductMetaInput>() {
    /**
     * Volatile so that a constructor stored by one thread is visible to others; two threads that
     * race only repeat the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductMetaInput>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("shouldGetDealInsights")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "shouldGetDealInsights")

    override fun fromJson(reader: JsonReader): ProductMetaInput = reader.run {
        var _shouldGetDealInsights: Boolean? = false
        // All bits set means every parameter takes its default; only bit 0 is used, for the single
        // parameter.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    _shouldGetDealInsights = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shouldGetDealInsights", "shouldGetDealInsights", reader)
                    // Clear bit 0 so the constructor keeps the read value instead of its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        val localConstructor: Constructor<ProductMetaInput> = constructorRef
            ?: ProductMetaInput::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The final null fills the marker parameter. If the key is absent, mask0 stays -1 and the
        // constructor uses its default of false; with "shouldGetDealInsights":true, mask0 becomes
        // -2 and true is kept.
        localConstructor.newInstance(_shouldGetDealInsights, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ProductMetaInput?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            writer.name("shouldGetDealInsights")
            booleanAdapter.toJson(writer, value.shouldGetDealInsights)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductMetaInput)"
}

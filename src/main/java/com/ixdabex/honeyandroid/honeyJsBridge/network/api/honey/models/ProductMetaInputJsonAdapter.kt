/*
 * Converts ProductMetaInput to and from a JSON object holding one boolean. fromJson skips unknown
 * names, rejects a JSON null for the flag, and records in a bit mask whether the flag appeared. A
 * present flag goes through the ordinary constructor; an absent one goes through a cached
 * reflected constructor that applies the default. toJson always writes the flag.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ProductMetaInputJsonAdapter(moshi: Moshi) : JsonAdapter<ProductMetaInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shouldGetDealInsights")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "shouldGetDealInsights")

    @Volatile
    private var constructorRef: Constructor<ProductMetaInput>? = null

    /**
     * 21 prefix characters, 16 of the class name and 1 parenthesis give the 38-character capacity.
     */
    override fun toString(): String = buildString(capacity = 38) {
        append("GeneratedJsonAdapter(").append("ProductMetaInput").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductMetaInput {
        // Starts as false, so the value passed on the default path matches the declared default,
        // although the set mask bit makes the constructor use the default anyway.
        var shouldGetDealInsights: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Reading {"shouldGetDealInsights":null} throws unexpectedNull rather than
                    // falling back to false.
                    shouldGetDealInsights = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "shouldGetDealInsights",
                            "shouldGetDealInsights",
                            reader
                        )
                    mask0 = mask0 and (1 shl 0).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask is -2 only after the flag was read, so the variable is non-null and !! cannot
        // fail here; {} leaves -1 and takes the reflected path.
        if (mask0 == -2) {
            return ProductMetaInput(
                shouldGetDealInsights = shouldGetDealInsights!!
            )
        }
        // The parameter types are the primitive boolean, the int mask and the marker; the final
        // null argument fills the marker slot.
        val localConstructor =
            this.constructorRef ?: ProductMetaInput::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        lateinit var result: ProductMetaInput
        result = localConstructor.newInstance(
            shouldGetDealInsights, // 0
            mask0, // 1
            null
        )
        return result
    }

    /**
     * A null value throws; wrapping this adapter with .nullSafe() writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: ProductMetaInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shouldGetDealInsights")
        booleanAdapter.toJson(writer, value_.shouldGetDealInsights)
        writer.endObject()
    }
}

/*
 * Converts Product to and from JSON objects with Moshi. fromJson reads fields by name into locals
 * and uses a bit mask to record whether canonicalUrl, the one property with a default, was
 * present. It then builds the Product with the ordinary constructor, or, when canonicalUrl was
 * absent, with a reflected default-arguments constructor cached in a shared field. toJson writes
 * both properties in a fixed order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * The order of names here sets the indexes selectName returns: 0 for canonicalUrl, 1 for
     * productId, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("canonicalUrl", "productId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "canonicalUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "productId")

    @Volatile
    private var constructorRef: Constructor<Product>? = null

    /**
     * The capacity matches the result length: 21 characters of prefix, 7 of the class name and 1
     * closing parenthesis make 29.
     */
    override fun toString(): String = buildString(capacity = 29) {
        append("GeneratedJsonAdapter(").append("Product").append(')')
    } 

    override fun fromJson(reader: JsonReader): Product {
        var canonicalUrl: String? = null
        var productId: String? = null
        // Bit 0 set means canonicalUrl was not seen and should take its default; -1 starts with
        // every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    canonicalUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                // A JSON null for productId fails here, while an absent productId fails only after
                // the loop.
                1 -> productId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productId", "productId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared, so every defaulted property was present and the plain
        // constructor is enough; for {"productId":"a"} the mask stays -1 and the reflected path
        // below runs.
        if (mask0 == -2) {
            return Product(
                canonicalUrl = canonicalUrl,
                productId = productId ?: throw Util.missingProperty("productId", "productId", reader)
            )
        }
        // The parameters are the two strings, the int mask and the marker; the trailing null
        // argument fills the marker slot, and a set bit 0 makes canonicalUrl take its default of
        // null.
        val localConstructor = this.constructorRef ?: Product::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        lateinit var result: Product
        result = localConstructor.newInstance(
            canonicalUrl, // 0
            productId ?: throw Util.missingProperty("productId", "productId", reader),
            mask0, // 2
            null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canonicalUrl")
        // With JsonWriter's serializeNulls off, which is its default, a null canonicalUrl drops
        // this name from the output.
        nullableStringAdapter.toJson(writer, value_.canonicalUrl)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.endObject()
    }
}

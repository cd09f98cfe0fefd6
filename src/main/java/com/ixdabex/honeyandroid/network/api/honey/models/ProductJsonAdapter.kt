/*
 * Converts Product to and from JSON objects for Moshi. fromJson reads known names by index and
 * skips unknown ones. It then builds Product through the Kotlin defaults constructor, which it
 * looks up reflectively once and caches, passing a bit mask that says which defaulted parameters
 * were actually read. toJson writes both properties in a fixed order and refuses a null Product.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A JSON adapter for [Product] with Moshi.
 */
public class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
  /**
   * selectName returns 0 for canonicalUrl, 1 for productId and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("canonicalUrl", "productId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "canonicalUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  /**
   * Filled on the first fromJson call and volatile so other threads see the cached constructor,
   * though two threads may both perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Product>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Product").append(')')
    }

  public override fun fromJson(reader: JsonReader): Product {
    var canonicalUrl: String? = null
    var productId: String? = null
    // With all bits set, every defaulted parameter falls back to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          canonicalUrl = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 marks canonicalUrl as present, so even an explicit JSON null replaces
          // the default; mask0 becomes -2.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // productId may be missing until the end of the object but is never allowed to be an
        // explicit JSON null.
        1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "productId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST", "RedundantSuppression")
    val localConstructor: Constructor<Product> = this.constructorRef ?:
        Product::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // A missing productId is reported only after the whole object has been consumed.
    return localConstructor.newInstance(
        canonicalUrl,
        productId ?: throw Util.missingProperty("productId", "productId", reader),
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  public override fun toJson(writer: JsonWriter, value: Product?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("canonicalUrl")
    nullableStringAdapter.toJson(writer, value.canonicalUrl)
    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)
    writer.endObject()
  }
}

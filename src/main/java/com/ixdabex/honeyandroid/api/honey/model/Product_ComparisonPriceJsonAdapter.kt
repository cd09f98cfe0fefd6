/*
 * Converts Product.ComparisonPrice to and from a JSON object holding a single nullable price.
 * fromJson notes in bit 0 of a mask whether the price key appeared at all. If it appeared, even as
 * null, the constructor is called directly. If it is absent, the defaults constructor, looked up
 * once by reflection and cached, supplies the default.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

@Suppress("unused")
class Product_ComparisonPriceJsonAdapter(moshi: Moshi) : JsonAdapter<Product.ComparisonPrice>() {
  private val options: JsonReader.Options
  /**
   * The boxed Double adapter reads a JSON null as null instead of failing.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?>

  @Volatile
  private var constructorRef: Constructor<Product.ComparisonPrice>? = null

  init {
    options = JsonReader.Options.of("price")
    val nullableDoubleAdapter: JsonAdapter<Double?> = moshi
        .adapter(Double::class.javaObjectType, emptySet(), "price")
    this.nullableDoubleAdapter = nullableDoubleAdapter
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Product.ComparisonPrice {
    reader.beginObject()

    // Only bit 0 is used; -1 with that bit cleared is 0xfffffffe.
    var mask0 = -1
    var price: Double? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          price = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any key other than price is discarded here.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // An object like {"price": null} passes this test and yields price = null, while {} goes to
    // the reflective path and gets the default.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Product.ComparisonPrice(
          price = price
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Product.ComparisonPrice> = this.constructorRef
          ?: Product.ComparisonPrice::class.java.getDeclaredConstructor(
              Double::class.javaObjectType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // mask0 is always -1 here, so bit 0 makes the constructor ignore the null passed for price
      // and use its default.
      val result = localConstructor.newInstance(
          price,
          mask0,
          /*DefaultConstructorMarker*/ null
      )
      result
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: Product.ComparisonPrice?) {
    // A null value is rejected; callers use nullSafe() to write JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    // A null price goes through the nullable adapter, so the writer's serializeNulls setting
    // decides whether the key appears.
    nullableDoubleAdapter.toJson(writer, value.price)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Product.ComparisonPrice)"
  }
}

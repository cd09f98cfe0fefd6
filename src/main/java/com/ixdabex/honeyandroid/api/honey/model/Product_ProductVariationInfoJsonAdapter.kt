/*
 * Converts Product.ProductVariationInfo to and from a JSON object in which minPrice and maxPrice
 * are required integers and variantCounts is a map that may be left out. fromJson tracks only
 * variantCounts in the mask, as bit 2. It then chooses between the direct constructor and a
 * defaults constructor found by reflection and cached. Absent or null prices and a null
 * variantCounts all throw. toJson writes the three fields in a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

@Suppress("unused")
class Product_ProductVariationInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<Product.ProductVariationInfo>() {
  private val options: JsonReader.Options
  /**
   * Shared by minPrice and maxPrice.
   */
  private val intAdapter: JsonAdapter<Int>
  /**
   * Integer::class.java as the value type makes the map values boxed Integers, as Java generics
   * require, which Kotlin sees as Int.
   */
  private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>>

  @Volatile
  private var constructorRef: Constructor<Product.ProductVariationInfo>? = null

  init {
    options = JsonReader.Options.of(
        "minPrice", "maxPrice", "variantCounts")
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "minPrice")
    this.intAdapter = intAdapter
    val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>> = moshi
        .adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            Integer::class.java), emptySet(), "variantCounts")
    this.mapOfStringIntAdapter = mapOfStringIntAdapter
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Product.ProductVariationInfo {
    reader.beginObject()

    // Bit 2 matches variantCounts as the third constructor parameter; the price fields never clear
    // a bit and are checked for presence instead.
    var mask0 = -1
    var minPrice: Int? = null
    var maxPrice: Int? = null
    var variantCounts: Map<String, Int>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null price throws here, and an absent price throws later at construction, so
        // both fail but with different messages.
        0 -> minPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minPrice",
            "minPrice", reader)
        1 -> maxPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPrice",
            "maxPrice", reader)
        // A null variantCounts throws rather than selecting the default, so only a missing key
        // leads to the default.
        2 -> {
          variantCounts = mapOfStringIntAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("variantCounts", "variantCounts", reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // With variantCounts read, -1 and 0x4.inv() give 0xfffffffb, and the cast below cannot fail
    // because the value was checked non-null when read; without the key mask0 stays -1.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      Product.ProductVariationInfo(
          minPrice = minPrice
              ?: throw Util.missingProperty("minPrice", "minPrice", reader),
          maxPrice = maxPrice
              ?: throw Util.missingProperty("maxPrice", "maxPrice", reader),
          variantCounts = variantCounts as Map<String, Int>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Product.ProductVariationInfo> = this.constructorRef
          ?: Product.ProductVariationInfo::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              MutableMap::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The price checks run before the constructor is invoked; variantCounts is null here with
      // bit 2 still set, so its default is used.
      val result = localConstructor.newInstance(
          minPrice ?: throw Util.missingProperty("minPrice", "minPrice", reader),
          maxPrice ?: throw Util.missingProperty("maxPrice", "maxPrice", reader),
          variantCounts,
          mask0,
          /*DefaultConstructorMarker*/ null
      )
      result
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: Product.ProductVariationInfo?) {
    // A null value is rejected; callers use nullSafe() to write JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three fields are written on every call, including a variantCounts that came from its
    // default.
    writer.beginObject()
    writer.name("minPrice")
    intAdapter.toJson(writer, value.minPrice)
    writer.name("maxPrice")
    intAdapter.toJson(writer, value.maxPrice)
    writer.name("variantCounts")
    mapOfStringIntAdapter.toJson(writer, value.variantCounts)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Product.ProductVariationInfo)"
  }
}

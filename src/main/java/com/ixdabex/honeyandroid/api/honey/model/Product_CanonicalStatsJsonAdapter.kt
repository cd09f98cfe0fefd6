/*
 * Converts Product.CanonicalStats to and from a JSON object with three optional, nullable fields.
 * fromJson records in a bit mask which keys appeared. When all three appeared it calls the
 * constructor directly. Otherwise it passes the mask to the Kotlin defaults constructor, found by
 * reflection once and kept in constructorRef, so absent keys take their defaults. One
 * ComparisonPrice adapter serves both price fields.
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
class Product_CanonicalStatsJsonAdapter(moshi: Moshi) : JsonAdapter<Product.CanonicalStats>() {
  private val options: JsonReader.Options
  /**
   * javaObjectType asks for the boxed Integer adapter, which reads a JSON null as null instead of
   * failing as the primitive int adapter would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?>
  private val nullableComparisonPriceAdapter: JsonAdapter<Product.ComparisonPrice?>

  @Volatile
  private var constructorRef: Constructor<Product.CanonicalStats>? = null

  init {
    options = JsonReader.Options.of(
        "numUniqueInStockStores", "currentMax", "currentMin")
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "numUniqueInStockStores")
    this.nullableIntAdapter = nullableIntAdapter
    val nullableComparisonPriceAdapter: JsonAdapter<Product.ComparisonPrice?> = moshi
        .adapter(Product.ComparisonPrice::class.java, emptySet(), "currentMax")
    this.nullableComparisonPriceAdapter = nullableComparisonPriceAdapter
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Product.CanonicalStats {
    reader.beginObject()

    // Bits 0, 1 and 2 stand for numUniqueInStockStores, currentMax and currentMin; each bit is
    // cleared as soon as its key is seen.
    var mask0 = -1
    var numUniqueInStockStores: Int? = null
    var currentMax: Product.ComparisonPrice? = null
    var currentMin: Product.ComparisonPrice? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is kept and still clears the bit, so a key present as null overrides
          // the default with null, while a missing key keeps the default.
          numUniqueInStockStores = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          currentMax = nullableComparisonPriceAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          currentMin = nullableComparisonPriceAdapter.fromJson(reader)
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

    // For example, with only currentMax present the mask is -1 and 0x2.inv() = 0xfffffffd, which
    // fails this test, so the reflective path fills the other two fields from their defaults; all
    // three keys present give 0xfffffff8.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Product.CanonicalStats(
          numUniqueInStockStores = numUniqueInStockStores,
          currentMax = currentMax,
          currentMin = currentMin
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Product.CanonicalStats> = this.constructorRef
          ?: Product.CanonicalStats::class.java.getDeclaredConstructor(
              Int::class.javaObjectType,
              Product.ComparisonPrice::class.java,
              Product.ComparisonPrice::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments for absent keys are null placeholders, and their set mask bits make the
      // constructor ignore them.
      val result = localConstructor.newInstance(
          numUniqueInStockStores,
          currentMax,
          currentMin,
          mask0,
          /*DefaultConstructorMarker*/ null
      )
      result
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: Product.CanonicalStats?) {
    // A null value is rejected; callers use nullSafe() to write JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields go through the nullable adapters, so whether they appear as JSON null or are
    // left out depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("numUniqueInStockStores")
    nullableIntAdapter.toJson(writer, value.numUniqueInStockStores)
    writer.name("currentMax")
    nullableComparisonPriceAdapter.toJson(writer, value.currentMax)
    writer.name("currentMin")
    nullableComparisonPriceAdapter.toJson(writer, value.currentMin)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Product.CanonicalStats)"
  }
}

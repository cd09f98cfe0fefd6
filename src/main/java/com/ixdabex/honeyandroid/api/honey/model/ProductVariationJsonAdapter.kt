/*
 * Reads and writes one ProductVariation as a JSON object with eight named fields. fromJson walks
 * the object once, matching each key against the options table and decoding its value with the
 * per-type adapter built in init. Seven fields must be present and non-null, while
 * decodedProductDetails may be left out. A bit mask records whether that optional field was seen,
 * and it decides between calling the constructor directly and calling the Kotlin defaults
 * constructor by reflection, which is cached in constructorRef. toJson emits all eight fields in
 * the same order as the options table.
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
class ProductVariationJsonAdapter(moshi: Moshi) : JsonAdapter<ProductVariation>() {
  /**
   * Key names in the order whose positions selectName returns; the when branches in fromJson
   * depend on this order, so inserting or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options
  private val booleanAdapter: JsonAdapter<Boolean>
  /**
   * Shared by imageUrlPrimary, variantId and parentId.
   */
  private val stringAdapter: JsonAdapter<String>
  private val intAdapter: JsonAdapter<Int>
  /**
   * Values inside productDetails are decoded by Moshi's adapter for Any, so nested values arrive
   * as plain maps, lists, strings, booleans or Doubles rather than typed objects.
   */
  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>>
  private val longAdapter: JsonAdapter<Long>
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>>

  @Volatile
  private var constructorRef: Constructor<ProductVariation>? = null

  init {
    options = JsonReader.Options.of(
        "availability", "imageUrlPrimary", "priceCurrent",
        "productDetails", "variantId", "parentId",
        "updated", "decodedProductDetails"
    )
    val booleanAdapter: JsonAdapter<Boolean> = moshi
        .adapter(
            Boolean::class.javaPrimitiveType, emptySet(),
            "availability"
        )
    this.booleanAdapter = booleanAdapter
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "imageUrlPrimary"
    )
    this.stringAdapter = stringAdapter
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "priceCurrent"
    )
    this.intAdapter = intAdapter
    // MutableMap::class.java and Map::class.java are both java.util.Map at runtime, so this builds
    // the type Map<String, Object>.
    val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi
        .adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java, Any::class.java
            ), emptySet(), "productDetails"
        )
    this.mapOfStringAnyAdapter = mapOfStringAnyAdapter
    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "updated"
    )
    this.longAdapter = longAdapter
    val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi
        .adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java, String::class.java
            ), emptySet(),
            "decodedProductDetails"
        )
    this.mapOfStringStringAdapter = mapOfStringStringAdapter
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ProductVariation {
    reader.beginObject()

    // Starts with all 32 bits set; only bit 7 (0x80), the position of decodedProductDetails among
    // the constructor parameters, is ever cleared, and a set bit tells the defaults constructor to
    // use that parameter's default.
    var mask0 = -1
    var availability: Boolean? = null
    var imageUrlPrimary: String? = null
    var priceCurrent: Int? = null
    var productDetails: Map<String, Any>? = null
    var variantId: String? = null
    var parentId: String? = null
    var updated: Long? = null
    var decodedProductDetails: Map<String, String>? = null

    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here instead of being stored, so a null field is reported differently
        // from an absent one.
        0 -> availability = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(
                "availability", "availability",
                reader
            )
        1 -> imageUrlPrimary = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(
                "imageUrlPrimary", "imageUrlPrimary",
                reader
            )
        2 -> priceCurrent = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(
                "priceCurrent", "priceCurrent",
                reader
            )
        3 -> productDetails = mapOfStringAnyAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(
                "productDetails", "productDetails",
                reader
            )
        4 -> variantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "variantId", "variantId",
            reader
        )
        5 -> parentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "parentId", "parentId",
            reader
        )
        6 -> updated = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "updated", "updated",
            reader
        )
        // The bit is cleared only after a non-null decode, so an explicit null throws rather than
        // falling back to the default.
        7 -> {
          decodedProductDetails = mapOfStringStringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                  "decodedProductDetails",
                  "decodedProductDetails", reader
              )
          // For example, -1 and 0x80.inv() gives 0xffffff7f.
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // mask0 can only be -1 (key absent) or 0xffffff7f (key read). In the second case every
    // argument is known and the ordinary constructor is used, and the cast cannot fail because the
    // value was checked non-null when it was read.
    return if (mask0 == 0xffffff7f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ProductVariation(
          availability = availability
              ?: throw Util.missingProperty("availability", "availability", reader),
          imageUrlPrimary = imageUrlPrimary
              ?: throw Util.missingProperty("imageUrlPrimary", "imageUrlPrimary", reader),
          priceCurrent = priceCurrent
              ?: throw Util.missingProperty("priceCurrent", "priceCurrent", reader),
          productDetails = productDetails
              ?: throw Util.missingProperty("productDetails", "productDetails", reader),
          variantId = variantId ?: throw Util.missingProperty("variantId", "variantId", reader),
          parentId = parentId ?: throw Util.missingProperty("parentId", "parentId", reader),
          updated = updated ?: throw Util.missingProperty("updated", "updated", reader),
          decodedProductDetails = decodedProductDetails as Map<String, String>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ProductVariation::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType,
          Map::class.java, String::class.java, String::class.java,
          Long::class.javaPrimitiveType,
          MutableMap::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // Required fields are still checked here. decodedProductDetails is passed as null, and
      // because bit 7 is still set the constructor substitutes its default. The mask and a null
      // marker follow the ordinary arguments, matching the parameter list in the lookup above.
      val result = localConstructor.newInstance(
          availability ?: throw Util.missingProperty("availability", "availability", reader),
          imageUrlPrimary ?: throw Util.missingProperty("imageUrlPrimary", "imageUrlPrimary",
              reader),
          priceCurrent ?: throw Util.missingProperty("priceCurrent", "priceCurrent", reader),
          productDetails ?: throw Util.missingProperty("productDetails", "productDetails", reader),
          variantId ?: throw Util.missingProperty("variantId", "variantId", reader),
          parentId ?: throw Util.missingProperty(
              "parentId", "parentId",
              reader
          ),
          updated ?: throw Util.missingProperty("updated", "updated", reader),
          decodedProductDetails,
          mask0,
          /*DefaultConstructorMarker*/ null)
      result
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ProductVariation?) {
    // A null value is rejected rather than written as JSON null; callers who need that wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written on each call with no check for defaults, so a value read without
    // decodedProductDetails is written out with whatever its default produced.
    writer.beginObject()
    writer.name("availability")
    booleanAdapter.toJson(writer, value.availability)
    writer.name("imageUrlPrimary")
    stringAdapter.toJson(writer, value.imageUrlPrimary)
    writer.name("priceCurrent")
    intAdapter.toJson(writer, value.priceCurrent)
    writer.name("productDetails")
    mapOfStringAnyAdapter.toJson(writer, value.productDetails)
    writer.name("variantId")
    stringAdapter.toJson(writer, value.variantId)
    writer.name("parentId")
    stringAdapter.toJson(writer, value.parentId)
    writer.name("updated")
    longAdapter.toJson(writer, value.updated)
    writer.name("decodedProductDetails")
    mapOfStringStringAdapter.toJson(writer, value.decodedProductDetails)
    writer.endObject()
  }

  /**
   * The returned text names the model type this adapter handles.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(ProductVariation)"
  }
}

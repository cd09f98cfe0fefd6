/*
 * Converts StorefrontCategoryCollection.CategoryCollection to and from JSON with Moshi. fromJson
 * gathers each known key into a nullable local and records in a bitmask which defaulted parameters
 * were supplied. It then calls the class's default-argument constructor through reflection and
 * caches that constructor for later calls. totalProducts, productsPerCategory and percentage must
 * be present and non-null, while the other four fields may be null or missing. toJson writes all
 * seven keys in declaration order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StorefrontCategoryCollection_CategoryCollectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StorefrontCategoryCollection.CategoryCollection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category", "categoryLabel",
      "imageUrl", "totalProducts", "productsPerCategory", "percentage", "hide")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "category")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalProducts")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "percentage")

  /**
   * javaObjectType gives the boxed Boolean class, so this adapter can carry null for hide.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hide")

  /**
   * Filled on the first fromJson call. It is volatile so other threads see the stored constructor,
   * and a racing duplicate lookup only stores an equal one.
   */
  @Volatile
  private var constructorRef: Constructor<StorefrontCategoryCollection.CategoryCollection>? =
      null

  override fun toString(): String =
      "GeneratedJsonAdapter(StorefrontCategoryCollection.CategoryCollection)"

  override fun fromJson(reader: JsonReader): StorefrontCategoryCollection.CategoryCollection {
    var category: String? = null
    var categoryLabel: String? = null
    var imageUrl: String? = null
    var totalProducts: Int? = null
    var productsPerCategory: Int? = null
    var percentage: Double? = null
    var hide: Boolean? = null
    // Each set bit asks the constructor to use that parameter's default. Bit 0 is category and bit
    // 1 is categoryLabel. With both keys present the mask becomes -1 and 0xfffffffe and
    // 0xfffffffd, which is -4, so neither default is used.
    var localConstructorMask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          category = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null is passed
          // through rather than replaced by the default.
          localConstructorMask = localConstructorMask and 0xfffffffe.toInt()
        }
        1 -> {
          categoryLabel = nullableStringAdapter.fromJson(reader)
          localConstructorMask = localConstructorMask and 0xfffffffd.toInt()
        }
        // imageUrl has no default, so it takes no mask bit and is simply null when absent.
        2 -> imageUrl = nullableStringAdapter.fromJson(reader)
        // An explicit null throws here, while an absent key is caught after the loop by
        // missingProperty.
        3 -> totalProducts = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalProducts", "totalProducts", reader)
        4 -> productsPerCategory = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("productsPerCategory", "productsPerCategory", reader)
        5 -> percentage = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("percentage", "percentage", reader)
        6 -> hide = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The synthetic signature is the seven fields, then the Int mask, then the marker type. A
    // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
    val localConstructor: Constructor<StorefrontCategoryCollection.CategoryCollection> =
        this.constructorRef ?:
        StorefrontCategoryCollection.CategoryCollection::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Double::class.javaPrimitiveType, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
              }
    // Arguments follow the synthetic signature, and the final null fills the marker slot.
    return localConstructor.newInstance(
        category,
        categoryLabel,
        imageUrl,
        totalProducts ?: throw Util.missingProperty("totalProducts", "totalProducts", reader),
        productsPerCategory ?: throw Util.missingProperty("productsPerCategory",
                "productsPerCategory", reader),
        percentage ?: throw Util.missingProperty("percentage", "percentage", reader),
        hide,
        localConstructorMask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: StorefrontCategoryCollection.CategoryCollection?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    nullableStringAdapter.toJson(writer, value.category)
    writer.name("categoryLabel")
    nullableStringAdapter.toJson(writer, value.categoryLabel)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("totalProducts")
    intAdapter.toJson(writer, value.totalProducts)
    writer.name("productsPerCategory")
    intAdapter.toJson(writer, value.productsPerCategory)
    writer.name("percentage")
    doubleAdapter.toJson(writer, value.percentage)
    writer.name("hide")
    nullableBooleanAdapter.toJson(writer, value.hide)
    writer.endObject()
  }
}

/*
 * Reads and writes ExploreCollection as JSON through Moshi, using one type-specific adapter per
 * field type, each built once per instance. fromJson collects every key into locals. It then calls
 * the Kotlin defaults constructor through reflection, passing a bitmask that marks which defaulted
 * parameters were absent. hasDiscount and hasOffer are not constructor parameters, so they are set
 * afterwards and only when the JSON carried them. toJson writes the twelve keys in one fixed
 * order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class ExploreCollectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExploreCollection>() {
  /**
   * Positions here are the indices selectName returns and the when branch numbers below use.
   * Inserting a key shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("collectionId", "collectionRecipe",
      "imageUrl", "products", "stores", "deals", "title", "heroImageUrl", "template", "preface",
      "hasDiscount", "hasOffer")

  /**
   * Shared by collectionId and title. Since it is non-null, a JSON null for either is rejected in
   * fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "collectionId")

  private val exploreCollectionRecipeAdapter: JsonAdapter<ExploreCollectionRecipe> =
      moshi.adapter(ExploreCollectionRecipe::class.java, emptySet(), "collectionRecipe")

  /**
   * Shared by all four nullable string keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "products")

  private val nullableListOfStoreAdapter: JsonAdapter<List<Store>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Store::class.java), emptySet(),
      "stores")

  private val nullableListOfStoreDealAdapter: JsonAdapter<List<StoreDeal>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StoreDeal::class.java), emptySet(),
      "deals")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasDiscount")

  /**
   * Cached reflection handle to the defaults constructor. Volatile makes a handle stored by one
   * thread visible to others, though two threads on a first call may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<ExploreCollection>? = null

  public override fun fromJson(reader: JsonReader): ExploreCollection {
    var collectionId: String? = null
    var collectionRecipe: ExploreCollectionRecipe? = null
    var imageUrl: String? = null
    var products: List<Product>? = null
    var stores: List<Store>? = null
    var deals: List<StoreDeal>? = null
    var title: String? = null
    var heroImageUrl: String? = null
    var template: String? = null
    var preface: String? = null
    var hasDiscount: Boolean? = null
    var hasOffer: Boolean? = null
    // Bit i set means constructor parameter i is absent and takes its default. Starting at -1
    // marks every parameter absent, though in ExploreCollection only deals declares a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> collectionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectionId", "collectionId", reader)
        1 -> collectionRecipe = exploreCollectionRecipeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectionRecipe", "collectionRecipe", reader)
        // Nullable keys accept JSON null and need no missing check; an absent one is passed as
        // null.
        2 -> imageUrl = nullableStringAdapter.fromJson(reader)
        3 -> products = nullableListOfProductAdapter.fromJson(reader)
        4 -> stores = nullableListOfStoreAdapter.fromJson(reader)
        5 -> {
          deals = nullableListOfStoreDealAdapter.fromJson(reader)
          // Clears bit 5 (-1 and 0xffffffdf gives -33), the position of deals, so a present deals
          // key, even a null one, is used instead of the default.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        7 -> heroImageUrl = nullableStringAdapter.fromJson(reader)
        8 -> template = nullableStringAdapter.fromJson(reader)
        9 -> preface = nullableStringAdapter.fromJson(reader)
        // These two keys are read but cannot go to the constructor; they are applied to the built
        // object below.
        10 -> hasDiscount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasDiscount", "hasDiscount", reader)
        11 -> hasOffer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasOffer", "hasOffer", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reads the volatile field once so the null check and the call use the same reference.
    val localConstructor: Constructor<ExploreCollection>? = constructorRef
    // Required keys are checked inside the argument list, so a missing collectionId,
    // collectionRecipe or title throws before any instance exists.
    val result = if (localConstructor == null) {
      // Lists the ten constructor parameter types, then an Int mask and the marker type that
      // select Kotlin's synthetic defaults constructor. Any change to ExploreCollection's
      // parameters must be mirrored here and in the argument list.
      val constructorConstructor =
          ExploreCollection::class.java.getDeclaredConstructor(String::class.java,
          ExploreCollectionRecipe::class.java, String::class.java, List::class.java,
          List::class.java, List::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructorConstructor
      constructorConstructor
    } else {
      localConstructor
    }.newInstance(
        collectionId ?: throw Util.missingProperty("collectionId", "collectionId", reader),
        collectionRecipe ?: throw Util.missingProperty("collectionRecipe", "collectionRecipe",
            reader),
        imageUrl,
        products,
        stores,
        deals,
        title ?: throw Util.missingProperty("title", "title", reader),
        heroImageUrl,
        template,
        preface,
        mask0,
        null
    )
    // The constructor has already derived both flags from products. A JSON value replaces the
    // derived one, and an absent key keeps it. For example, a product priced 8 against a list
    // price of 10 derives true, but "hasDiscount": false in the JSON leaves false.
    result.hasDiscount = hasDiscount ?: result.hasDiscount
    result.hasOffer = hasOffer ?: result.hasOffer
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: ExploreCollection?) {
    // A null collection throws here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("collectionId")
    stringAdapter.toJson(writer, value_.collectionId)
    writer.name("collectionRecipe")
    exploreCollectionRecipeAdapter.toJson(writer, value_.collectionRecipe)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("products")
    nullableListOfProductAdapter.toJson(writer, value_.products)
    writer.name("stores")
    nullableListOfStoreAdapter.toJson(writer, value_.stores)
    writer.name("deals")
    nullableListOfStoreDealAdapter.toJson(writer, value_.deals)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("heroImageUrl")
    nullableStringAdapter.toJson(writer, value_.heroImageUrl)
    writer.name("template")
    nullableStringAdapter.toJson(writer, value_.template)
    writer.name("preface")
    nullableStringAdapter.toJson(writer, value_.preface)
    // The derived flags are written out, so reading this JSON back restores the stored values
    // instead of recomputing them.
    writer.name("hasDiscount")
    booleanAdapter.toJson(writer, value_.hasDiscount)
    writer.name("hasOffer")
    booleanAdapter.toJson(writer, value_.hasOffer)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ExploreCollection)"
}

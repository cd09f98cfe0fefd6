/*
 * Converts SearchProductReqMeta to and from a JSON object holding its seventeen keys. fromJson
 * reads the keys in any order into locals and clears one bit of mask0 for each key seen. If all
 * seventeen appeared it calls the constructor directly; otherwise it hands the mask to Kotlin's
 * default-argument constructor, found once by reflection and kept in constructorRef. toJson writes
 * every key in declaration order. The key list in options, the mask constants and the reflective
 * parameter list all follow the data class's parameter order, so changing that class means
 * changing all three together.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SearchProductReqMetaJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchProductReqMeta>() {
  /**
   * A key's index in this list equals the bit it clears in mask0: availability is bit 0 and offset
   * is bit 16.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availability", "brands",
      "categories", "colors", "maxPrice", "minPrice", "offersOnly", "onSaleOnly", "sizes", "sort",
      "storeIds", "tags", "userId", "walletEnabledFilter", "enableCategoryLevelSkip", "limit",
      "offset")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "availability")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brands")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxPrice")

  /**
   * booleanAdapter and intAdapter use primitive types, serving the non-null properties offersOnly,
   * onSaleOnly, limit and offset.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "offersOnly")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "limit")

  /**
   * Caches the default-argument constructor. It is volatile so a lookup made on one thread is seen
   * by other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SearchProductReqMeta>? = null

  override fun fromJson(reader: JsonReader): SearchProductReqMeta {
    var result: SearchProductReqMeta? = null
    // All bits start set, and each recognised key clears its own bit, even when its value is JSON
    // null.
    var mask0 = -1
    var availability: Boolean? = null
    var brands: String? = null
    var categories: String? = null
    var colors: String? = null
    var maxPrice: Int? = null
    var minPrice: Int? = null
    // These starting values match the declared defaults but matter only on the direct path. On the
    // reflective path, a bit that is still set makes the constructor use its own default instead.
    var offersOnly: Boolean = false
    var onSaleOnly: Boolean = false
    var sizes: String? = null
    var sort: String? = null
    var storeIds: String? = null
    var tags: String? = null
    var userId: String? = null
    var walletEnabledFilter: Boolean? = null
    var enableCategoryLevelSkip: Boolean? = null
    var limit: Int = 0
    var offset: Int = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null also clears the bit, so availability is passed as null rather than
          // defaulted. The outcome is the same, because its default is null.
          availability = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          brands = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          categories = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          colors = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          maxPrice = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          minPrice = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // Because the property is non-null, a JSON null here ends parsing with the exception
          // from Util.unexpectedNull naming offersOnly. onSaleOnly, limit and offset follow the
          // same rule.
          offersOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offersOnly",
              "offersOnly", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          onSaleOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onSaleOnly",
              "onSaleOnly", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          sizes = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          sort = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          storeIds = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          tags = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          walletEnabledFilter = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          enableCategoryLevelSkip = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
              reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
              reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        -1 -> {
          // Keys outside options are skipped together with their values, so extra fields in the
          // payload are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffe0000 means bits 0 to 16 are all cleared, that is, every key was read. For
    // {"limit":20,"offset":40} only bits 15 and 16 are cleared, giving 0xfffe7fff, so the
    // reflective path runs and the other fifteen parameters take their defaults.
    result = if (mask0 == 0xfffe0000.toInt()) {
      SearchProductReqMeta(
        availability = availability,
        brands = brands,
        categories = categories,
        colors = colors,
        maxPrice = maxPrice,
        minPrice = minPrice,
        offersOnly = offersOnly,
        onSaleOnly = onSaleOnly,
        sizes = sizes,
        sort = sort,
        storeIds = storeIds,
        tags = tags,
        userId = userId,
        walletEnabledFilter = walletEnabledFilter,
        enableCategoryLevelSkip = enableCategoryLevelSkip,
        limit = limit,
        offset = offset
      )
    } else {
      val localConstructor: Constructor<SearchProductReqMeta>? = this.constructorRef
      if (localConstructor == null) {
        // Lists the seventeen parameter types in declaration order, then the Int mask and the
        // marker type. Nullable properties use boxed types while non-null Boolean and Int use
        // primitives, and any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
        val constructor = SearchProductReqMeta::class.java.getDeclaredConstructor(
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        // The constructor is stored before use so later calls skip the reflective lookup.
        this.constructorRef = constructor
        constructor
      } else {
        localConstructor
      }.newInstance(
          availability,
          brands,
          categories,
          colors,
          maxPrice,
          minPrice,
          offersOnly,
          onSaleOnly,
          sizes,
          sort,
          storeIds,
          tags,
          userId,
          walletEnabledFilter,
          enableCategoryLevelSkip,
          limit,
          offset,
          mask0,
          null
      )
    }
    // result is set on both branches, so this non-null assertion cannot fail.
    return result!!
  }

  override fun toJson(writer: JsonWriter, value: SearchProductReqMeta?) {
    // A null value is refused here; writing a null SearchProductReqMeta needs the adapter wrapped
    // with nullSafe().
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    
    writer.beginObject()
    writer.name("availability")
    // Null values of the nullable properties are passed to the writer, whose serializeNulls
    // setting decides whether those keys appear in the output.
    nullableBooleanAdapter.toJson(writer, value.availability)
    writer.name("brands")
    nullableStringAdapter.toJson(writer, value.brands)
    writer.name("categories")
    nullableStringAdapter.toJson(writer, value.categories)
    writer.name("colors")
    nullableStringAdapter.toJson(writer, value.colors)
    writer.name("maxPrice")
    nullableIntAdapter.toJson(writer, value.maxPrice)
    writer.name("minPrice")
    nullableIntAdapter.toJson(writer, value.minPrice)
    writer.name("offersOnly")
    booleanAdapter.toJson(writer, value.offersOnly)
    writer.name("onSaleOnly")
    booleanAdapter.toJson(writer, value.onSaleOnly)
    writer.name("sizes")
    nullableStringAdapter.toJson(writer, value.sizes)
    writer.name("sort")
    nullableStringAdapter.toJson(writer, value.sort)
    writer.name("storeIds")
    nullableStringAdapter.toJson(writer, value.storeIds)
    writer.name("tags")
    nullableStringAdapter.toJson(writer, value.tags)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("walletEnabledFilter")
    nullableBooleanAdapter.toJson(writer, value.walletEnabledFilter)
    writer.name("enableCategoryLevelSkip")
    nullableBooleanAdapter.toJson(writer, value.enableCategoryLevelSkip)
    writer.name("limit")
    intAdapter.toJson(writer, value.limit)
    writer.name("offset")
    intAdapter.toJson(writer, value.offset)
    writer.endObject()
  }

  /**
   * The capacity of 42 is the exact length of GeneratedJsonAdapter(SearchProductReqMeta): 21 + 20
   * + 1 characters.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SearchProductReqMeta").append(')')
      }
}

/*
 * Converts ProductGridMetadata to and from JSON objects with Moshi, mapping thirteen keys to
 * constructor parameters; the keys limit, offset and total feed limitStr, offsetStr and totalStr.
 * fromJson reads keys in any order through the options table and hands each value to a child
 * adapter resolved once from the Moshi instance. It records in a bitmask which of seven keys were
 * seen. When all seven appeared it calls the constructor directly; otherwise it calls Kotlin's
 * default-argument constructor through reflection, so absent parameters take their declared
 * defaults.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.SizeMenu
import com.ixdabex.honeyandroid.api.honey.model.Store
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [ProductGridMetadata].
 */
class ProductGridMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<ProductGridMetadata>() {
  /**
   * The position of each name here is its branch number in fromJson's when, so reordering or
   * inserting names must be matched there and in the mask bits.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "spellCorrectedQuery",
      "maxPrice",
      "limit",
      "offset",
      "total",
      "stores",
      "brands",
      "suggestedCategories",
      "colors",
      "sizeMenu",
      "related",
      "group",
      "requestId",
    )

  /**
   * Shared by spellCorrectedQuery, limit, offset, total, group and requestId; the last argument
   * only names the property in Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "spellCorrectedQuery")

  private val nullableIntAdapter: JsonAdapter<Int?> =
    moshi.adapter(java.lang.Integer::class.java, emptySet(), "maxPrice")

  private val nullableListOfStoreAdapter: JsonAdapter<List<Store>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, Store::class.java),
      emptySet(),
      "stores",
    )

  /**
   * Also serves colors and related, which share the List<String> type.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(),
      "brands",
    )

  private val nullableSuggestedCategoriesAdapter: JsonAdapter<SuggestedCategories?> =
    moshi.adapter(SuggestedCategories::class.java, emptySet(), "suggestedCategories")

  private val nullableListOfSizeMenuAdapter: JsonAdapter<List<SizeMenu>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, SizeMenu::class.java),
      emptySet(),
      "sizeMenu",
    )

  /**
   * Reflected default-argument constructor, looked up on the first read that misses a tracked key
   * and reused afterwards; volatile so a value stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<ProductGridMetadata>? = null

  override fun fromJson(reader: JsonReader): ProductGridMetadata {
    var spellCorrectedQuery: String? = null
    var maxPrice: Int? = null
    var limit: String? = null
    var offset: String? = null
    var total: String? = null
    var stores: List<Store>? = null
    var brands: List<String>? = null
    var suggestedCategories: SuggestedCategories? = null
    var colors: List<String>? = null
    var sizeMenu: List<SizeMenu>? = null
    var related: List<String>? = null
    var group: String? = null
    var requestId: String? = null

    reader.beginObject()
    // All bits start set; each tracked key clears its own bit (stores 5, brands 6, colors 8,
    // sizeMenu 9, related 10, group 11, requestId 12), and a bit still set tells the
    // default-argument constructor to use that parameter's default.
    var mask = 0xFFFFFFFF.toInt()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> spellCorrectedQuery = nullableStringAdapter.fromJson(reader)
        1 -> maxPrice = nullableIntAdapter.fromJson(reader)
        2 -> limit = nullableStringAdapter.fromJson(reader)
        3 -> offset = nullableStringAdapter.fromJson(reader)
        4 -> total = nullableStringAdapter.fromJson(reader)
        5 -> {
          stores = nullableListOfStoreAdapter.fromJson(reader)
          // A key given as JSON null still clears its bit, so null is passed rather than the
          // parameter's default.
          mask = mask and 0xFFFFFFDF.toInt()
        }

        6 -> {
          brands = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFBF.toInt()
        }

        7 -> suggestedCategories = nullableSuggestedCategoriesAdapter.fromJson(reader)
        8 -> {
          colors = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFEFF.toInt()
        }

        9 -> {
          sizeMenu = nullableListOfSizeMenuAdapter.fromJson(reader)
          mask = mask and 0xFFFFFDFF.toInt()
        }

        10 -> {
          related = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFBFF.toInt()
        }

        11 -> {
          group = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFF7FF.toInt()
        }

        12 -> {
          requestId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFEFFF.toInt()
        }

        -1 -> {
          // selectName returns -1 without consuming an unknown name, so the name and then its
          // value are skipped to keep the reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xFFFFE09F is all ones with bits 5, 6 and 8 to 12 cleared, so this branch runs only when all
    // seven tracked keys appeared; a body holding only stores leaves mask 0xFFFFFFDF and takes the
    // reflective branch, where brands, colors, sizeMenu, related, group and requestId get their
    // defaults.
    return if (mask == 0xFFFFE09F.toInt()) {
      ProductGridMetadata(
        spellCorrectedQuery = spellCorrectedQuery,
        maxPrice = maxPrice,
        limitStr = limit,
        offsetStr = offset,
        totalStr = total,
        stores = stores,
        brands = brands,
        suggestedCategories = suggestedCategories,
        colors = colors,
        sizeMenu = sizeMenu,
        related = related,
        group = group,
        requestId = requestId,
      )
    } else {
      // The parameter types must match ProductGridMetadata's primary constructor in order,
      // followed by the int mask and marker type Kotlin appends to default-argument constructors,
      // or getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
        constructorRef ?: ProductGridMetadata::class.java.getDeclaredConstructor(
          String::class.java,
          java.lang.Integer::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          List::class.java,
          List::class.java,
          SuggestedCategories::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

      localConstructor.newInstance(
        spellCorrectedQuery,
        maxPrice,
        limit,
        offset,
        total,
        stores,
        brands,
        suggestedCategories,
        colors,
        sizeMenu,
        related,
        group,
        requestId,
        mask,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ProductGridMetadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written; with Moshi's default writer settings a null value drops its name from
    // the output, while serializeNulls keeps it.
    writer.name("spellCorrectedQuery")
    nullableStringAdapter.toJson(writer, value.spellCorrectedQuery)
    writer.name("maxPrice")
    nullableIntAdapter.toJson(writer, value.maxPrice)
    writer.name("limit")
    nullableStringAdapter.toJson(writer, value.limitStr)
    writer.name("offset")
    nullableStringAdapter.toJson(writer, value.offsetStr)
    writer.name("total")
    nullableStringAdapter.toJson(writer, value.totalStr)
    writer.name("stores")
    nullableListOfStoreAdapter.toJson(writer, value.stores)
    writer.name("brands")
    nullableListOfStringAdapter.toJson(writer, value.brands)
    writer.name("suggestedCategories")
    nullableSuggestedCategoriesAdapter.toJson(writer, value.suggestedCategories)
    writer.name("colors")
    nullableListOfStringAdapter.toJson(writer, value.colors)
    writer.name("sizeMenu")
    nullableListOfSizeMenuAdapter.toJson(writer, value.sizeMenu)
    writer.name("related")
    nullableListOfStringAdapter.toJson(writer, value.related)
    writer.name("group")
    nullableStringAdapter.toJson(writer, value.group)
    writer.name("requestId")
    nullableStringAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact length of the result: 21 characters of prefix, 19 of the class name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("ProductGridMetadata").append(')')
  }
}

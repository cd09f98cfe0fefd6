/*
 * Converts JSON objects to and from StoreFrontMeta with Moshi. fromJson matches each key against
 * options by index, stores the value in a local, and clears a bit in mask0 for each defaulted
 * property it sees. After the object closes, it calls the synthetic defaults constructor by
 * reflection, cached in constructorRef, so properties whose bit is still set take their declared
 * defaults. The JSON keys limit, offset and total map to limitStr, offsetStr and totalStr, and
 * each is required and may not be null. toJson writes all fourteen keys in one fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StoreFrontMetaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StoreFrontMeta>() {
  /**
   * The position of each name here is the index selectName returns, so this order must stay in
   * step with the when branches in fromJson and with the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("spellCorrectedQuery", "userId",
      "limit", "offset", "storeId", "brands", "categories", "minPrice", "maxPrice", "sort", "tags",
      "total", "availability", "sizeMenu")

  /**
   * One adapter per value type is shared by every property of that type; the name passed in only
   * labels Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "spellCorrectedQuery")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "limitStr")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "brands")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minPrice")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "availability")

  private val nullableListOfSizeMenuAdapter: JsonAdapter<List<SizeMenu>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SizeMenu::class.java), emptySet(),
      "sizeMenu")

  /**
   * Filled on the first fromJson call and volatile so other threads see it; two threads racing on
   * that first call may each look the constructor up, and either stored value works.
   */
  @Volatile
  private var constructorRef: Constructor<StoreFrontMeta>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("StoreFrontMeta").append(')') }

  override fun fromJson(reader: JsonReader): StoreFrontMeta {
    var spellCorrectedQuery: String? = null
    var userId: String? = null
    var limitStr: String? = null
    var offsetStr: String? = null
    var storeId: String? = null
    var brands: List<String>? = null
    var categories: List<String>? = null
    var minPrice: Int? = null
    var maxPrice: Int? = null
    var sort: String? = null
    var tags: List<String>? = null
    var totalStr: String? = null
    var availability: Boolean? = null
    var sizeMenu: List<SizeMenu>? = null
    // Bit i stands for constructor parameter i, and a set bit tells the constructor to use that
    // parameter's default. Starting at -1 sets every bit; bits 2, 3 and 11 (limit, offset, total)
    // are never cleared because those parameters have no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key is read again, and its last value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          spellCorrectedQuery = nullableStringAdapter.fromJson(reader)
          // Clears bit 0; likewise storeId below uses 0xffffffef to clear bit 4, matching its
          // place as the fifth parameter.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          limitStr = stringAdapter.fromJson(reader)
          // A JSON null here fails at once, while a missing key fails only after the whole object
          // has been read.
          if (limitStr == null) {
            throw Util.unexpectedNull("limitStr", "limit", reader)
          }
        }
        3 -> {
          offsetStr = stringAdapter.fromJson(reader)
          if (offsetStr == null) {
            throw Util.unexpectedNull("offsetStr", "offset", reader)
          }
        }
        4 -> {
          storeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          brands = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          categories = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          minPrice = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          maxPrice = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeffL.toInt()
        }
        9 -> {
          sort = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdffL.toInt()
        }
        10 -> {
          tags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          totalStr = stringAdapter.fromJson(reader)
          if (totalStr == null) {
            throw Util.unexpectedNull("totalStr", "total", reader)
          }
        }
        12 -> {
          availability = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          sizeMenu = nullableListOfSizeMenuAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<StoreFrontMeta> = this.constructorRef ?:
        StoreFrontMeta::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, List::class.java,
        List::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
        List::class.java, String::class.java, Boolean::class.javaObjectType, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // For input {"limit":"20","offset":"0","total":"5"}, mask0 stays -1, so every other property
    // gets its default; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
    spellCorrectedQuery,
    userId,
    limitStr ?: throw Util.missingProperty("limitStr", "limit", reader),
    offsetStr ?: throw Util.missingProperty("offsetStr", "offset", reader),
    storeId,
    brands,
    categories,
    minPrice,
    maxPrice,
    sort,
    tags,
    totalStr ?: throw Util.missingProperty("totalStr", "total", reader),
    availability,
    sizeMenu,
    mask0,
    /*DefaultConstructorMarker*/null
    )
  }

  override fun toJson(writer: JsonWriter, value: StoreFrontMeta?) {
    // Null is rejected rather than written; callers that need a JSON null wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null property values are still handed to their adapters; whether they appear as JSON null
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("spellCorrectedQuery")
    nullableStringAdapter.toJson(writer, value.spellCorrectedQuery)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("limit")
    stringAdapter.toJson(writer, value.limitStr)
    writer.name("offset")
    stringAdapter.toJson(writer, value.offsetStr)
    writer.name("storeId")
    nullableStringAdapter.toJson(writer, value.storeId)
    writer.name("brands")
    nullableListOfStringAdapter.toJson(writer, value.brands)
    writer.name("categories")
    nullableListOfStringAdapter.toJson(writer, value.categories)
    writer.name("minPrice")
    nullableIntAdapter.toJson(writer, value.minPrice)
    writer.name("maxPrice")
    nullableIntAdapter.toJson(writer, value.maxPrice)
    writer.name("sort")
    nullableStringAdapter.toJson(writer, value.sort)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value.tags)
    writer.name("total")
    stringAdapter.toJson(writer, value.totalStr)
    writer.name("availability")
    nullableBooleanAdapter.toJson(writer, value.availability)
    writer.name("sizeMenu")
    nullableListOfSizeMenuAdapter.toJson(writer, value.sizeMenu)
    writer.endObject()
  }
}

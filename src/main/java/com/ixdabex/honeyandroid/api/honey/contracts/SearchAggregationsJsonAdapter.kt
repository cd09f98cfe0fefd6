/*
 * Reads and writes SearchAggregations as a JSON object with keys categories and brands, delegating
 * each value to an adapter resolved from the Moshi instance. Both properties have defaults, so
 * fromJson clears bit 0 for categories and bit 1 for brands. It calls the constructor directly
 * only when both keys appeared and otherwise goes through the reflected default-argument
 * constructor.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [SearchAggregations].
 */
class SearchAggregationsJsonAdapter(moshi: Moshi) : JsonAdapter<SearchAggregations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories", "brands")
  private val nullableAggregationCategoriesAdapter: JsonAdapter<AggregationCategories?> =
    moshi.adapter(AggregationCategories::class.java, emptySet(), "categories")
  /**
   * The reflected element type is plain String because a Java Type carries no nullability; the
   * nullable elements exist only in the Kotlin declaration.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(),
      "brands",
    )

  /**
   * Reflected constructor cached after the first read that misses a key.
   */
  @Volatile
  private var constructorRef: Constructor<SearchAggregations>? = null

  override fun fromJson(reader: JsonReader): SearchAggregations {
    var categories: AggregationCategories? = null
    var brands: List<String?>? = null

    reader.beginObject()
    var mask = 0xFFFFFFFF.toInt()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          categories = nullableAggregationCategoriesAdapter.fromJson(reader)
          // The bit is cleared even for a JSON null, so an explicit null and a missing key both
          // end as null but reach it through different constructors.
          mask = mask and 0xFFFFFFFE.toInt()
        }

        1 -> {
          brands = nullableListOfNullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFFD.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xFFFFFFFC means both bits were cleared; with only categories present the mask is
    // 0xFFFFFFFD, so the reflective branch runs and brands takes its null default.
    return if (mask == 0xFFFFFFFC.toInt()) {
      SearchAggregations(categories, brands)
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
        constructorRef ?: SearchAggregations::class.java.getDeclaredConstructor(
          AggregationCategories::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

      localConstructor.newInstance(categories, brands, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: SearchAggregations?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    nullableAggregationCategoriesAdapter.toJson(writer, value.categories)
    writer.name("brands")
    nullableListOfNullableStringAdapter.toJson(writer, value.brands)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("SearchAggregations").append(')')
  }
}

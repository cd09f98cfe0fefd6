/*
 * Reads and writes GlobalSearchResultData as a JSON object with six optional keys, each handed to
 * a nullable adapter built once from Moshi. fromJson records which keys were present in a bit
 * mask. If all six appear, it calls the public constructor; otherwise it calls Kotlin's synthetic
 * defaults constructor, found by reflection and cached, so absent keys get their declared
 * defaults. toJson emits the six properties in declaration order. queryKind is not a constructor
 * parameter, so it is rebuilt from queryType on every read instead of being written.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.Store
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** JSON adapter for [GlobalSearchResultData]. */
internal class GlobalSearchResultDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<GlobalSearchResultData>() {
  @Volatile
  private var constructorRef: Constructor<GlobalSearchResultData>? = null

  /**
   * The order here fixes the indices selectName returns, from 0 for aggregations to 5 for
   * relatedStores, and each index must match the bit cleared for it in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("aggregations",
      "queryType", "queryMeta", "searchProduct", "store", "relatedStores")

  private val nullableSearchAggregationsAdapter: JsonAdapter<SearchAggregations?> =
      moshi.adapter<SearchAggregations?>(SearchAggregations::class.java, emptySet(),
      "aggregations")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "queryType")

  private val nullableProductGridMetadataAdapter: JsonAdapter<ProductGridMetadata?> =
      moshi.adapter<ProductGridMetadata?>(ProductGridMetadata::class.java, emptySet(), "queryMeta")

  private val nullableSearchProductAdapter: JsonAdapter<SearchProduct?> =
      moshi.adapter<SearchProduct?>(SearchProduct::class.java, emptySet(), "searchProduct")

  private val nullableStoreAdapter: JsonAdapter<Store?> =
      moshi.adapter<Store?>(Store::class.java, emptySet(), "store")

  /**
   * List<Store> needs a parameterized Type built with Types so Moshi can choose an element adapter
   * for Store.
   */
  private val nullableListOfStoreAdapter: JsonAdapter<List<Store>?> = moshi.adapter<List<Store>?>(
      Types.newParameterizedType(List::class.java, Store::class.java), emptySet(), "relatedStores")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): GlobalSearchResultData {
    var aggregations: SearchAggregations? = null
    var queryType: String? = null
    var queryMeta: ProductGridMetadata? = null
    var searchProduct: SearchProduct? = null
    var store: Store? = null
    var relatedStores: List<Store>? = null
    // One bit per property; a cleared bit means the property was read
    var mask = -1
    // For example, a body with only queryType and store clears bits 2 and 0x10, which leaves mask
    // at -19.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          aggregations = nullableSearchAggregationsAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          queryType = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          queryMeta = nullableProductGridMetadataAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          searchProduct = nullableSearchProductAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          store = nullableStoreAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          relatedStores = nullableListOfStoreAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with the low six bits cleared, meaning every key was seen, even when its value was
    // JSON null. A duplicate key clears the same bit again and overwrites the variable.
    if (mask == -64) {
      // Every property was read, so the constructor can be called directly
      return GlobalSearchResultData(
          aggregations = aggregations,
          queryType = queryType,
          queryMeta = queryMeta,
          searchProduct = searchProduct,
          store = store,
          relatedStores = relatedStores
      )
    } else {
      // The synthetic defaults constructor fills in the properties that were not read
      val localConstructor: Constructor<GlobalSearchResultData> = this.constructorRef
          ?: GlobalSearchResultData::class.java.getDeclaredConstructor(SearchAggregations::class.java,
          String::class.java, ProductGridMetadata::class.java, SearchProduct::class.java,
          Store::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask fills the synthetic constructor's Int argument, where a set bit tells Kotlin to
      // use that parameter's default instead of the null passed in. The trailing null fills the
      // DefaultConstructorMarker slot. In the -19 example, only queryType and store keep their
      // read values. An exception thrown inside the constructor arrives wrapped by reflection.
      return localConstructor.newInstance(aggregations, queryType, queryMeta, searchProduct, store,
          relatedStores, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: GlobalSearchResultData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("aggregations")
    nullableSearchAggregationsAdapter.toJson(writer, value.aggregations)
    writer.name("queryType")
    nullableStringAdapter.toJson(writer, value.queryType)
    writer.name("queryMeta")
    nullableProductGridMetadataAdapter.toJson(writer, value.queryMeta)
    writer.name("searchProduct")
    nullableSearchProductAdapter.toJson(writer, value.searchProduct)
    writer.name("store")
    nullableStoreAdapter.toJson(writer, value.store)
    writer.name("relatedStores")
    nullableListOfStoreAdapter.toJson(writer, value.relatedStores)
    writer.endObject()
  }

  /**
   * 44 is the exact length of the built string, so the builder never grows.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GlobalSearchResultData").append(')') }
}

/*
 * Holds the metadata of a product search result and builds it from a response reader. Mapper reads
 * each field through the matching FIELDS descriptor and passes the values to the constructor in
 * the same order, so the descriptor array, the reads and the constructor parameters must stay
 * aligned. Nested objects are handed to other readers: size menu entries to SizeMenuReader, stores
 * to ProductFragmentMapper and suggested categories to CashbackReader.instance. The results are
 * wrapped in the small holder types declared below.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

data class SearchProductMetaFragment(
  val __typename: String,
  val brands: List<String>?,
  val categories: List<String>?,
  val colors: List<String>?,
  val group: String?,
  val limit: String?,
  val maxPrice: Int?,
  val offset: String?,
  val related: List<String>?,
  val requestId: String?,
  val sizeMenu: List<SizeMenu2?>,
  val spellCorrectedQuery: String?,
  val stores: List<Store2>?,
  val suggestedCategories: SuggestedCategories2?,
  val total: String?
) {
  companion object {
    /**
     * Mapper.map reads these entries by fixed index, so inserting or reordering one shifts every
     * later read. Only __typename and sizeMenu are marked non-optional.
     */
    val FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null), 
      ResponseField.forList("brands", "brands", null, true, null), 
      ResponseField.forList("categories", "categories", null, true, null), 
      ResponseField.forList("colors", "colors", null, true, null), 
      ResponseField.forString("group", "group", null, true, null), 
      ResponseField.forString("limit", "limit", null, true, null), 
      ResponseField.forInt("maxPrice", "maxPrice", null, true, null), 
      ResponseField.forString("offset", "offset", null, true, null), 
      ResponseField.forList("related", "related", null, true, null), 
      ResponseField.forString("requestId", "requestId", null, true, null), 
      ResponseField.forList("sizeMenu", "sizeMenu", null, false, null), 
      ResponseField.forString("spellCorrectedQuery", "spellCorrectedQuery", null, true, null), 
      ResponseField.forList("stores", "stores", null, true, null), 
      ResponseField.forObject("suggestedCategories", "suggestedCategories", null, true, null), 
      ResponseField.forString("total", "total", null, true, null)
    )
  }

  object Mapper {
    /**
     * Reads every field once, in index order. A missing required value fails with
     * NullPointerException instead of producing a partial object.
     */
    fun map(reader: ResponseReader): SearchProductMetaFragment {
      val typename = reader.readString(FIELDS[0])!!
      // A null list stays null, but a null element inside a present list throws, because the
      // result holds non-null strings. Categories, colors and related follow the same pattern.
      val brands = reader.readList(FIELDS[1]){ it.readString() }?.map{ it!! }
      val categories = reader.readList(FIELDS[2]){ it.readString() }?.map{ it!! }
      val colors = reader.readList(FIELDS[3]){ it.readString() }?.map{ it!! }
      val group = reader.readString(FIELDS[4])
      val limit = reader.readString(FIELDS[5])
      val maxPrice = reader.readInt(FIELDS[6])
      val offset = reader.readString(FIELDS[7])
      val related = reader.readList(FIELDS[8]){ it.readString() }?.map{ it!! }
      val requestId = reader.readString(FIELDS[9])
      // The list itself must be present, but its elements may be null, since no per-element
      // assertion follows.
      val sizeMenu = reader.readList(FIELDS[10]){ it.readObject(SizeMenuReader) }!!
      val spellCorrectedQuery = reader.readString(FIELDS[11])
      // Each store entry is read with ProductFragmentMapper, and any null entry throws.
      val stores = reader.readList(FIELDS[12]){ it.readObject(ProductFragmentMapper) }?.map{ it!! }
      // If the field is absent, the lambda does not run and the value is null. Otherwise both the
      // type name and the embedded fragment are required.
      val suggestedCategories = reader.readObject(FIELDS[13]){ r ->
      val typename = r.readString(SuggestedCategories2.FIELDS[0])!!
      // The fragment is read with the shared fragment descriptor and then wrapped in
      // SuggestedCategoriesFragments before the outer object is built.
      val suggestedCategories2fragments = r.readFragment(SuggestedCategories2.SuggestedCategoriesFragments.FIELDS[0], CashbackReader.instance)!!
      val suggestedCategories2f = SuggestedCategories2.SuggestedCategoriesFragments(suggestedCategories2fragments)
      return@readObject SuggestedCategories2(typename,suggestedCategories2f)
      }
      val total = reader.readString(FIELDS[14])
      return SearchProductMetaFragment(typename, brands, categories, colors,
      group, limit, maxPrice, offset, related, requestId, sizeMenu,
      spellCorrectedQuery, stores, suggestedCategories, total)
      
    }
    
  }
  /**
   * One size menu entry. SizeMenuReader builds it from the first descriptor below and a separate
   * fragment read.
   */
  data class SizeMenu2(
  val __typename: String,
  val fragments: SizeMenuFragments) {
    companion object {
      val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    data class SizeMenuFragments(
    val searchProductSizeOptionsFragment: SearchProductSizeOptionsFragment) {
      companion object {
        val FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }

      
    }

    
  }
  data class Store2(
  val __typename: String,
  val fragments: StoreFragments) {
    companion object {
      val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    data class StoreFragments(
    val storeMinimalFragment: StoreMinimalFragment) {
      companion object {
        val FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }

      
    }

    
  }
  data class SuggestedCategories2(
  val __typename: String,
  val fragments: SuggestedCategoriesFragments) {
    companion object {
      val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    data class SuggestedCategoriesFragments(
    val searchCategoriesFragment: SearchCategoriesFragment) {
      companion object {
        val FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }

      
    }

    
  }
  
}

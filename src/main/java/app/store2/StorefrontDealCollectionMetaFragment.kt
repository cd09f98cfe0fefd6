/*
 * Holds a deal collection's summary: category, count, value statistics, store, and an optional
 * list of products that each wrap one fragment. Each class carries a ResponseField array in the
 * same order as its constructor, and parsers read these arrays by index.
 */
package app.store2

import app.search.CustomScalarType
import com.apollographql.apollo.api.ResponseField

/**
 * Every field except __typename is nullable, which matches entries declared optional (true) in
 * responseFields.
 */
data class StorefrontDealCollectionMetaFragment(
    val __typename: String,
    val categoryLabel: String?,
    val categoryPath: String?,
    val count: Int?,
    val maxValue: Double?,
    val minValue: Double?,
    val modeValue: Double?,
    val percent: Double?,
    val products: List<Product?>?,
    val storeId: String?,
    val storeName: String?,
) {
    /**
     * Pairs an item's typename with its StoreSaleProductFragment, which is kept in Fragments.
     */
    data class Product(
        val __typename: String,
        val fragments: StorefrontDealCollectionMetaFragment.Product.Fragments,
    ) {
      /**
       * Holds the one fragment parsed for each product in the list.
       */
      data class Fragments(
          val storeSaleProductFragment: StoreSaleProductFragment,
      ) {
        companion object {
          /**
           * The forFragment entry on __typename lets the reader choose the fragment from the
           * item's runtime type.
           */
          val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", emptyList())
          )
        }
      }

      companion object {
        /**
         * Entry 0 is the required typename string that a parser reads before the fragment.
         */
        val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null,
                false, emptyList()),
            ResponseField.forString("__typename", "__typename", null, false,
                emptyList())
        )
      }
    }

    companion object {
      /**
       * Eleven entries map to the eleven constructor parameters. storeId is the custom scalar ID
       * here and is optional, unlike the required storeId in SearchStoreFragment.
       */
      val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
              emptyList()),
          ResponseField.forString("categoryLabel", "categoryLabel", null, true,
              emptyList()),
          ResponseField.forString("categoryPath", "categoryPath", null, true,
              emptyList()),
          ResponseField.forInt("count", "count", null, true, emptyList()),
          ResponseField.forDouble("maxValue", "maxValue", null, true,
              emptyList()),
          ResponseField.forDouble("minValue", "minValue", null, true,
              emptyList()),
          ResponseField.forDouble("modeValue", "modeValue", null, true,
              emptyList()),
          ResponseField.forDouble("percent", "percent", null, true,
              emptyList()),
          ResponseField.forList("products", "products", null, true, emptyList()),
          ResponseField.forCustomType("storeId", "storeId", null, true,
              CustomScalarType.ID, emptyList()),
          ResponseField.forString("storeName", "storeName", null, true,
              emptyList()),
      )
    }
}

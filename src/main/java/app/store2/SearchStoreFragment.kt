/*
 * Holds one store entry from a search response, with two optional nested objects that each wrap a
 * single fragment. Every class pairs its constructor with a static ResponseField array that
 * describes the matching response keys. Parsers in this package read those arrays by index, so
 * each array must keep the order of its constructor.
 */
package app.store2

import app.search.CustomScalarType
import com.apollographql.apollo.api.ResponseField

/**
 * Nullable properties match entries declared optional (true) in responseFields, and non-null ones
 * match entries declared required (false).
 */
data class SearchStoreFragment(
    val __typename: String,
    val averageSavingsPercentage: Double?,
    val couponSuccessLevel: String?,
    val honeyGoldBonus: HoneyGoldBonus?,
    val label: String,
    val logoUrl: String?,
    val name: String,
    val popularity: Int?,
    val publicCouponCount: Int?,
    val sale: Sale?,
    val storeCountry: String?,
    val storeId: String,
) {
  /**
   * Wraps the typename of the nested object together with its fragment, so the fragment's own type
   * is held apart from this wrapper.
   */
  data class HoneyGoldBonus(
      val __typename: String,
      val fragments: SearchStoreFragment.HoneyGoldBonus.Fragments,
  ) {
    /**
     * Holds the single fragment that is read for the honeyGoldBonus object.
     */
    data class Fragments(
        val searchHoneyGoldBonusFragment: SearchHoneyGoldBonusFragment,
    ) {
      companion object {
        /**
         * A forFragment entry keyed on __typename lets the reader pick the fragment by the
         * object's runtime type.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    companion object {
      /**
       * Index 0 is the required typename string that a parser reads before the fragment.
       */
      val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
              false, emptyList()),
          ResponseField.forString("__typename", "__typename", null, false,
              emptyList())
      )
    }
  }

  /**
   * Wraps the sale object's typename together with its SearchStoreSaleFragment, which StoreParser
   * can build.
   */
  data class Sale(
      val __typename: String,
      val fragments: SearchStoreFragment.Sale.Fragments,
  ) {
    data class Fragments(
        val searchStoreSaleFragment: SearchStoreSaleFragment,
    ) {
      companion object {
        /**
         * As with HoneyGoldBonus, one forFragment entry selects the sale fragment by __typename.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    companion object {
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
     * Each of the twelve entries lines up with one constructor parameter. storeId is declared as
     * the custom scalar CustomScalarType.ID but held as a String, and honeyGoldBonus and sale are
     * declared as objects.
     */
    val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            emptyList()),
        ResponseField.forDouble("averageSavingsPercentage",
            "averageSavingsPercentage", null, true, emptyList()),
        ResponseField.forString("couponSuccessLevel", "couponSuccessLevel",
            null, true, emptyList()),
        ResponseField.forObject("honeyGoldBonus", "honeyGoldBonus", null, true,
            emptyList()),
        ResponseField.forString("label", "label", null, false, emptyList()),
        ResponseField.forString("logoUrl", "logoUrl", null, true, emptyList()),
        ResponseField.forString("name", "name", null, false, emptyList()),
        ResponseField.forInt("popularity", "popularity", null, true,
            emptyList()),
        ResponseField.forInt("publicCouponCount", "publicCouponCount", null,
            true, emptyList()),
        ResponseField.forObject("sale", "sale", null, true,
            emptyList()),
        ResponseField.forString("storeCountry", "storeCountry", null, true,
            emptyList()),
        ResponseField.forCustomType("storeId", "storeId", null, false,
            CustomScalarType.ID, emptyList())
    )
  }
}

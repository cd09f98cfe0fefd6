/*
 * Models the metadata of a product search response as an immutable value with structural equals,
 * hashCode and toString. Every top-level property is nullable except __typename. The list
 * properties hold either strings or the nested SizeMenu and Store wrappers, while
 * suggestedCategories holds a single SuggestedCategories. Each nested wrapper pairs a __typename
 * with a Fragments holder around one fragment, so equality and hashing cascade from the outer
 * object through the list elements down to the wrapped fragments. No reading code lives here; the
 * companion FIELDS arrays only describe the response shape.
 */
package app.store2

import com.apollographql.apollo.api.ResponseField

class SearchProductResponseMetaFragment(
  val __typename: String,
  val brands: List<String>?,
  val colors: List<String>?,
  val limit: String?,
  val maxPrice: Int?,
  val offset: String?,
  val related: List<String>?,
  val requestId: String?,
  val sizeMenu: List<SizeMenu>?,
  val spellCorrectedQuery: String?,
  val stores: List<Store>?,
  val suggestedCategories: SuggestedCategories?,
  val total: String?
) {
  /**
   * Compares all thirteen properties. The list properties use List.equals, which compares element
   * by element through SizeMenu.equals or Store.equals, so two lists holding the same items in a
   * different order are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchProductResponseMetaFragment) return false
    if (__typename != other.__typename) return false
    if (brands != other.brands) return false
    if (colors != other.colors) return false
    if (limit != other.limit) return false
    if (maxPrice != other.maxPrice) return false
    if (offset != other.offset) return false
    if (related != other.related) return false
    if (requestId != other.requestId) return false
    if (sizeMenu != other.sizeMenu) return false
    if (spellCorrectedQuery != other.spellCorrectedQuery) return false
    if (stores != other.stores) return false
    if (suggestedCategories != other.suggestedCategories) return false
    if (total != other.total) return false
    return true
  }

  /**
   * Combines the properties in declaration order with multiplier 31, using 0 for null, and Int
   * overflow wraps around. With only __typename set, every later step is 31*result+0, so the
   * result is __typename.hashCode() times 31 to the twelfth power, modulo 2^32.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (brands?.hashCode() ?: 0)
    result = 31 * result + (colors?.hashCode() ?: 0)
    result = 31 * result + (limit?.hashCode() ?: 0)
    result = 31 * result + (maxPrice?.hashCode() ?: 0)
    result = 31 * result + (offset?.hashCode() ?: 0)
    result = 31 * result + (related?.hashCode() ?: 0)
    result = 31 * result + (requestId?.hashCode() ?: 0)
    result = 31 * result + (sizeMenu?.hashCode() ?: 0)
    result = 31 * result + (spellCorrectedQuery?.hashCode() ?: 0)
    result = 31 * result + (stores?.hashCode() ?: 0)
    result = 31 * result + (suggestedCategories?.hashCode() ?: 0)
    result = 31 * result + (total?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "SearchProductResponseMetaFragment(__typename=$__typename, brands=$brands, colors=$colors, limit=$limit, maxPrice=$maxPrice, offset=$offset, related=$related, requestId=$requestId, sizeMenu=$sizeMenu, spellCorrectedQuery=$spellCorrectedQuery, stores=$stores, suggestedCategories=$suggestedCategories, total=$total)"

  /**
   * Describes one size menu entry as a type name plus a non-null Fragments holder whose
   * SearchProductSizesFragment supplies the content. Equality and hashing combine both parts.
   */
  class SizeMenu(
    val __typename: String,
    val fragments: Fragments
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SizeMenu) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "SizeMenu(__typename=$__typename, fragments=$fragments)"

    /**
     * Wraps one SearchProductSizesFragment, and equals and hashCode delegate to it, so a holder
     * hashes to exactly the wrapped fragment's hashCode.
     */
    class Fragments(
      val searchProductSizesFragment: SearchProductSizesFragment
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (searchProductSizesFragment != other.searchProductSizesFragment) return false
        return true
      }

      override fun hashCode(): Int = searchProductSizesFragment.hashCode()

      override fun toString(): String = "Fragments(searchProductSizesFragment=$searchProductSizesFragment)"

      /**
       * Describes the fragment spread as a single forFragment entry under __typename with an empty
       * condition list.
       */
      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    /**
     * Holds two forString entries, both named __typename and both marked non-optional by the false
     * fourth argument.
     */
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  /**
   * Represents an entry of the stores list as __typename plus a Fragments holder wrapping a
   * StoreMinimalFragment. Its hashCode is 31 times the type name hash plus the holder's hash.
   */
  class Store(
    val __typename: String,
    val fragments: Fragments
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Store) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Store(__typename=$__typename, fragments=$fragments)"

    /**
     * Holds one StoreMinimalFragment, and its equals and hashCode defer entirely to that fragment,
     * so two holders match exactly when their fragments match.
     */
    class Fragments(
      val storeMinimalFragment: StoreMinimalFragment
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (storeMinimalFragment != other.storeMinimalFragment) return false
        return true
      }

      override fun hashCode(): Int = storeMinimalFragment.hashCode()

      override fun toString(): String = "Fragments(storeMinimalFragment=$storeMinimalFragment)"

      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  /**
   * Represents the single object for suggestedCategories, pairing __typename with a Fragments
   * holder for a SearchProductCategoriesFragment. Unlike sizeMenu and stores, it is not a list.
   */
  class SuggestedCategories(
    val __typename: String,
    val fragments: Fragments
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SuggestedCategories) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "SuggestedCategories(__typename=$__typename, fragments=$fragments)"

    /**
     * Delegates equality and hashing to its SearchProductCategoriesFragment, so that fragment's
     * own equals decides whether two SuggestedCategories with the same type name are equal.
     */
    class Fragments(
      val searchProductCategoriesFragment: SearchProductCategoriesFragment
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (searchProductCategoriesFragment != other.searchProductCategoriesFragment) return false
        return true
      }

      override fun hashCode(): Int = searchProductCategoriesFragment.hashCode()

      override fun toString(): String = "Fragments(searchProductCategoriesFragment=$searchProductCategoriesFragment)"

      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  /**
   * Lists thirteen entries in constructor order. The fourth argument is the optional flag, which
   * is false only for __typename, matching the nullable properties. brands, colors, related,
   * sizeMenu and stores are declared with forList and suggestedCategories with forObject. limit,
   * offset and total are strings, and maxPrice is the only Int.
   */
  companion object {
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("brands", "brands", null, true, null),
      ResponseField.forList("colors", "colors", null, true, null),
      ResponseField.forString("limit", "limit", null, true, null),
      ResponseField.forInt("maxPrice", "maxPrice", null, true, null),
      ResponseField.forString("offset", "offset", null, true, null),
      ResponseField.forList("related", "related", null, true, null),
      ResponseField.forString("requestId", "requestId", null, true, null),
      ResponseField.forList("sizeMenu", "sizeMenu", null, true, null),
      ResponseField.forString("spellCorrectedQuery", "spellCorrectedQuery", null, true, null),
      ResponseField.forList("stores", "stores", null, true, null),
      ResponseField.forObject("suggestedCategories", "suggestedCategories", null, true, null),
      ResponseField.forString("total", "total", null, true, null)
    )
  }
}

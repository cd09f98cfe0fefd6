/*
 * Holds a minimal product record read from a GraphQL response and gives it value semantics through
 * equals, hashCode and toString. The companion FIELDS array lists the seven response fields in
 * constructor order. ProductMinimalFragmentParser reads those fields by index into a new instance,
 * so the array order, the parser indices and the constructor parameters must stay aligned.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

class ProductMinimalFragment(
  val __typename: String,
  val imageUrlPrimary: String?,
  val priceCurrent: Int,
  val priceList: Int,
  val productId: String,
  val storeId: String,
  val title: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProductMinimalFragment) return false
    if (__typename != other.__typename) return false
    if (imageUrlPrimary != other.imageUrlPrimary) return false
    if (priceCurrent != other.priceCurrent) return false
    if (priceList != other.priceList) return false
    if (productId != other.productId) return false
    if (storeId != other.storeId) return false
    if (title != other.title) return false
    return true
  }

  /**
   * Folds the fields in declaration order with multiplier 31, where a null imageUrlPrimary adds 0
   * and the Int prices are added as they are. For example, with type name hash h, a null URL and
   * priceCurrent 5, the third step gives 31*(31*h)+5 = 961h+5.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (imageUrlPrimary?.hashCode() ?: 0)
    result = 31 * result + priceCurrent
    result = 31 * result + priceList
    result = 31 * result + productId.hashCode()
    result = 31 * result + storeId.hashCode()
    result = 31 * result + title.hashCode()
    return result
  }

  override fun toString(): String =
      "ProductMinimalFragment(__typename=$__typename, imageUrlPrimary=$imageUrlPrimary, priceCurrent=$priceCurrent, priceList=$priceList, productId=$productId, storeId=$storeId, title=$title)"

  object ProductMinimalFragmentParser {
    /**
     * Every field except imageUrlPrimary is forced with !!, so a null from the reader throws
     * NullPointerException. imageUrlPrimary may stay null, matching its FIELDS entry marked
     * optional.
     */
    operator fun invoke(reader: ResponseReader): ProductMinimalFragment {
      val FIELDS = ProductMinimalFragment.FIELDS
      return ProductMinimalFragment(
        __typename = reader.readString(FIELDS[0])!!,
        imageUrlPrimary = reader.readString(FIELDS[1]),
        priceCurrent = reader.readInt(FIELDS[2])!!,
        priceList = reader.readInt(FIELDS[3])!!,
        productId = reader.readString(FIELDS[4])!!,
        storeId = reader.readString(FIELDS[5])!!,
        title = reader.readString(FIELDS[6])!!
      )
    }
  }

  companion object {
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("imageUrlPrimary", "imageUrlPrimary", null, true, null),
      ResponseField.forInt("priceCurrent", "priceCurrent", null, false, null),
      ResponseField.forInt("priceList", "priceList", null, false, null),
      ResponseField.forString("productId", "productId", null, false, null),
      ResponseField.forString("storeId", "storeId", null, false, null),
      ResponseField.forString("title", "title", null, false, null)
    )
  }
}

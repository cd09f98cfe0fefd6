package app.store2

/**
 * Only imageUrlPrimary is nullable. Both prices are plain Ints.
 */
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
   * The prices are added as raw Ints because an Int hashes to itself. For example, priceCurrent
   * 500 adds 500 before the next multiply.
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
     * Reads FIELDS at positions 0 to 6 in constructor order. A null in any required field throws
     * at its !!, while imageUrlPrimary stays null.
     */
    operator fun invoke(reader: o2.d_2): ProductMinimalFragment {
      val FIELDS = ProductMinimalFragment.FIELDS
      return ProductMinimalFragment(
        __typename = reader.c(FIELDS[0])!!,
        imageUrlPrimary = reader.c(FIELDS[1]),
        priceCurrent = androidx.activity.d_2.b(reader, FIELDS[2]),
        priceList = androidx.activity.d_2.b(reader, FIELDS[3]),
        productId = reader.c(FIELDS[4])!!,
        storeId = reader.c(FIELDS[5])!!,
        title = reader.c(FIELDS[6])!!
      )
    }
  }

  companion object {
    val FIELDS: Array<n2.m_2> = arrayOf(
      n2.m_2.b_2.i(
        "__typename",
        "__typename",
        false
      ),
      n2.m_2.b_2.i(
        "imageUrlPrimary",
        "imageUrlPrimary",
        true
      ),
      n2.m_2.b_2.f(
        "priceCurrent",
        "priceCurrent",
        null,
        false
      ),
      n2.m_2.b_2.f(
        "priceList",
        "priceList",
        null,
        false
      ),
      n2.m_2.b_2.i(
        "productId",
        "productId",
        false
      ),
      n2.m_2.b_2.i(
        "storeId",
        "storeId",
        false
      ),
      n2.m_2.b_2.i(
        "title",
        "title",
        false
      )
    )
  }
}

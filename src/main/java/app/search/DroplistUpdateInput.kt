/*
 * Holds the input values for a droplist update and gives it value equality over all eight fields.
 * Only productId and tags come from the constructor. The other fields start as fixed Input values,
 * which DroplistUpdateMarshaller reads to decide which keys to send.
 */
package app.search

import com.apollographql.apollo.api.Input

class DroplistUpdateInput(
  val productId: String,
  val tags: Input<List<Any>?>
) {
  val canonicalPriceDropEnabled: Input<Boolean> = Input.absent()
  /**
   * This is present, not absent, so the marshaller always sends droplistType, as
   * CanonicalMode.getDefault().
   */
  val droplistType: Input<CanonicalMode?> = Input.optional(CanonicalMode.getDefault())
  /**
   * An absent Input has defined set to false, so the marshaller leaves notifyAtPrice and the three
   * fields below out of the request.
   */
  val notifyAtPrice: Input<Int> = Input.absent()
  val priceCurrent: Input<Int> = Input.absent()
  val priceToNotify: Input<Int> = Input.absent()
  val watchLength: Input<Int> = Input.absent()

  override fun toString(): String = "DroplistUpdateInput(canonicalPriceDropEnabled=$canonicalPriceDropEnabled, droplistType=$droplistType, notifyAtPrice=$notifyAtPrice, priceCurrent=$priceCurrent, priceToNotify=$priceToNotify, productId=$productId, tags=$tags, watchLength=$watchLength)"

  /**
   * Two instances are equal only when every field matches, with each Input compared through its
   * own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DroplistUpdateInput) return false
    if (canonicalPriceDropEnabled != other.canonicalPriceDropEnabled) return false
    if (droplistType != other.droplistType) return false
    if (notifyAtPrice != other.notifyAtPrice) return false
    if (priceCurrent != other.priceCurrent) return false
    if (priceToNotify != other.priceToNotify) return false
    if (productId != other.productId) return false
    if (tags != other.tags) return false
    if (watchLength != other.watchLength) return false
    return true
  }

  /**
   * Folds the field hashes in the same order as equals, multiplying the running result by 31 at
   * each step. For example, hashes 1 and 2 for the first two fields give 31 * 1 + 2 = 33.
   */
  override fun hashCode(): Int {
    var result = canonicalPriceDropEnabled.hashCode()
    result = 31 * result + droplistType.hashCode()
    result = 31 * result + notifyAtPrice.hashCode()
    result = 31 * result + priceCurrent.hashCode()
    result = 31 * result + priceToNotify.hashCode()
    result = 31 * result + productId.hashCode()
    result = 31 * result + tags.hashCode()
    result = 31 * result + watchLength.hashCode()
    return result
  }
}

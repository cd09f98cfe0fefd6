/*
 * Carries the optional identifiers for a droplist removal, each wrapped in Input so that an
 * omitted field can be told apart from one sent as null. DroplistRemoveInputSerializer reads those
 * wrappers to choose which keys to write.
 */
package app.search

import com.apollographql.apollo.api.Input

/**
 * Only droplistType defaults to present, using CanonicalMode.getDefault(); the id fields default to
 * absent, so the serializer omits them unless they are set.
 */
class DroplistRemoveInput(
  val droplistType: Input<CanonicalMode> = Input.optional(CanonicalMode.getDefault()),
  val parentId: Input<String?> = Input.absent(),
  val productId: Input<String?> = Input.absent(),
  val storeId: Input<String?> = Input.absent(),
  val variantId: Input<String?> = Input.absent(),
) {
  /**
   * Compares all five Input wrappers, so equality depends on Input's own equals and not only on
   * the unwrapped values.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DroplistRemoveInput) return false

    if (droplistType != other.droplistType) return false
    if (parentId != other.parentId) return false
    if (productId != other.productId) return false
    if (storeId != other.storeId) return false
    if (variantId != other.variantId) return false

    return true
  }

  /**
   * Folds the same five fields with multiplier 31, in the same order as equals, so equal instances
   * always get equal hashes.
   */
  override fun hashCode(): Int {
    var result = droplistType.hashCode()
    result = 31 * result + parentId.hashCode()
    result = 31 * result + productId.hashCode()
    result = 31 * result + storeId.hashCode()
    result = 31 * result + variantId.hashCode()
    return result
  }

  override fun toString(): String =
    "DroplistRemoveInput(droplistType=$droplistType, parentId=$parentId, productId=$productId, " +
      "storeId=$storeId, variantId=$variantId)"
}

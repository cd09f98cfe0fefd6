/*
 * Holds the store id and user id for a gold activation and gives it value equality over both.
 * hashCode computes 31 * storeId.hashCode() + userId.hashCode(), so hashes 1 and 2 give 33.
 */
package app.search

class GrowthDoubleGoldActivationInput(
  val storeId: String,
  val userId: String
) {
  override fun toString(): String = "GrowthDoubleGoldActivationInsertInput(storeId=$storeId, userId=$userId)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GrowthDoubleGoldActivationInput) return false
    if (storeId != other.storeId) return false
    if (userId != other.userId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = storeId.hashCode()
    result = 31 * result + userId.hashCode()
    return result
  }
}

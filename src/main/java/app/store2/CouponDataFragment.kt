/*
 * Holds no state: any two instances are equal, all hash to 0, and toString always returns the same
 * fixed text.
 */
package app.store2

import com.apollographql.apollo.api.ResponseField

class CouponDataFragment {
  companion object {
    init {
      ResponseField.forString("__typename", "__typename", null, false, null)
      ResponseField.forDouble("averageSavings", "averageSavings", null, false, null)
      ResponseField.forInt("successCount", "successCount", null, false, null)
      ResponseField.forDouble("successRate", "successRate", null, false, null)
      ResponseField.forInt("totalApplied", "totalApplied", null, false, null)
    }
  }

  /**
   * Identity check, then type check; with no fields to compare, every CouponDataFragment equals
   * every other.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CouponDataFragment) return false

    return true
  }

  override fun hashCode(): Int {
    // A constant 0 keeps hashCode consistent with equals treating all instances alike.
    return 0
  }

  override fun toString(): String {
    return "CouponDataFragment(__typename=null, averageSavings=0.0, successCount=0, successRate=0.0, totalApplied=0)"
  }
}

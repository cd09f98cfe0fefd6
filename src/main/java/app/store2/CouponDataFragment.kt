package app.store2

class CouponDataFragment {
  companion object {
    /**
     * Runs once, when the companion is first initialized; the final false on each call marks the
     * field non-null, as in the other field lists.
     */
    init {
      n2.m_2.b_2.i("__typename", "__typename", false)
      n2.m_2.b_2.c("averageSavings", "averageSavings", false)
      n2.m_2.b_2.f("successCount", "successCount", null, false)
      n2.m_2.b_2.c("successRate", "successRate", false)
      n2.m_2.b_2.f("totalApplied", "totalApplied", null, false)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CouponDataFragment) return false

    return true
  }

  override fun hashCode(): Int {
    throw NullPointerException()
  }

  override fun toString(): String {
    return "CouponDataFragment(__typename=null, averageSavings=0.0, successCount=0, successRate=0.0, totalApplied=0)"
  }
}

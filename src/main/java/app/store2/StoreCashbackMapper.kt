package app.store2

object StoreCashbackMapper : (o2.d_2) -> StoreDisplayFragment.FindSavingsStats {
  /**
   * Only __typename is required. totalAvgPercentSavings24h may be null.
   */
  override fun invoke(reader: o2.d_2): StoreDisplayFragment.FindSavingsStats {
    val FIELDS = StoreDisplayFragment.FindSavingsStats.FIELDS
    return StoreDisplayFragment.FindSavingsStats(
      __typename = reader.c(FIELDS[0])!!,
      totalAvgPercentSavings24h = reader.a(FIELDS[1])
    )
  }
}

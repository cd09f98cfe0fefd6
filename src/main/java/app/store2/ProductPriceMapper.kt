package app.store2

object ProductPriceMapper : (o2.d_2) -> DorbeToFragment.PriceHistoryData {
  /**
   * Only maxDay may come back without a !! check. The other required fields throw
   * NullPointerException when null.
   */
  override fun invoke(reader: o2.d_2): DorbeToFragment.PriceHistoryData {
    val FIELDS = DorbeToFragment.PriceHistoryData.FIELDS
    return DorbeToFragment.PriceHistoryData(
      __typename = reader.c(FIELDS[0])!!,
      maxDay = androidx.activity.d_2.b(reader, FIELDS[1]),
      priceInsightType = reader.c(FIELDS[2])!!,
      priceKdBestMax = reader.a(FIELDS[3])!!,
      priceKdBestMin = reader.a(FIELDS[4])!!
    )
  }
}

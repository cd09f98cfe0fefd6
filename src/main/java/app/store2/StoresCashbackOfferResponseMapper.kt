package app.store2

object StoresCashbackOfferResponseMapper : (o2.d_2) -> StoresCashbackOfferResponseFragment {
  /**
   * Reads FIELDS by position. calculatedRate may be null, while every field marked !! throws
   * NullPointerException when its value is absent.
   */
  override fun invoke(reader: o2.d_2): StoresCashbackOfferResponseFragment {
    val FIELDS = StoresCashbackOfferResponseFragment.FIELDS
    return StoresCashbackOfferResponseFragment(
      __typename = reader.c(FIELDS[0])!!,
      active = reader.b(FIELDS[1])!!,
      calculatedRate = reader.a(FIELDS[2]),
      calculatedRateIsAmount = reader.b(FIELDS[3])!!,
      maxAmount = androidx.activity.d_2.b(reader, FIELDS[4]),
      maxRate = reader.a(FIELDS[5])!!,
      minAmount = androidx.activity.d_2.b(reader, FIELDS[6]),
      minRate = reader.a(FIELDS[7])!!
    )
  }
}

package app.store2

import app.search.PriveTraType

object ProductRefMapper : (o2.d_2) -> DorbeToFragment.AsDorbeToBestSeller {
  /**
   * badgeType is converted from its raw string by fromRawValue.
   */
  override fun invoke(reader: o2.d_2): DorbeToFragment.AsDorbeToBestSeller {
    val FIELDS = DorbeToFragment.AsDorbeToBestSeller.FIELDS
    // bestSeller must be non-null and a BestSellerData, or the cast throws ClassCastException.
    return DorbeToFragment.AsDorbeToBestSeller(
      __typename = reader.c(FIELDS[0])!!,
      badgeType = PriveTraType.Companion.fromRawValue(reader.c(FIELDS[1])!!),
      bestSeller = reader.g(FIELDS[2], ScoreMapper)!! as DorbeToFragment.BestSellerData
    )
  }
}

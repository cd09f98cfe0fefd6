package app.store2

import app.search.PriveTraType

object StoreRefMapper : (o2.d_2) -> DorbeToFragment.AsDorbeToCheapestPriceSince {
  /**
   * badgeType is converted from its raw string by fromRawValue.
   */
  override fun invoke(reader: o2.d_2): DorbeToFragment.AsDorbeToCheapestPriceSince {
    val FIELDS = DorbeToFragment.AsDorbeToCheapestPriceSince.FIELDS
    // cheapestPriceSince must be non-null and a CheapestPriceSinceData, or the cast throws.
    return DorbeToFragment.AsDorbeToCheapestPriceSince(
      __typename = reader.c(FIELDS[0])!!,
      badgeType = PriveTraType.Companion.fromRawValue(reader.c(FIELDS[1])!!),
      cheapestPriceSince = reader.g(FIELDS[2], StatsParser)!! as DorbeToFragment.CheapestPriceSinceData
    )
  }
}

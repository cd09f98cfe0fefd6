package app.store2

object ProductMapper : (o2.d_2) -> DorbeToFragment.OfferData {
  /**
   * date and __typename are required and throw when null.
   */
  override fun invoke(reader: o2.d_2): DorbeToFragment.OfferData {
    val FIELDS = DorbeToFragment.OfferData.FIELDS
    // FIELDS[1] is cast before reading, so any other entry type throws ClassCastException.
    return DorbeToFragment.OfferData(
      __typename = reader.c(FIELDS[0])!!,
      date = reader.f(FIELDS[1] as n2.m_2.d_2)!!,
      price = androidx.activity.d_2.b(reader, FIELDS[2])
    )
  }
}

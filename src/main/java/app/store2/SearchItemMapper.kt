package app.store2

import en.Function1
import app.support.l_2
import n2.m_2
import o2.d_2

object SearchItemMapper : l_2(1), Function1<d_2, ProductOfferFragment> {
  override fun invoke(reader: d_2): ProductOfferFragment {
    val fields = ProductOfferFragment.FIELDS
    // Indices 0–5 must match FIELDS order; fields[2] and fields[5] are cast to m_2.d_2, so a
    // reorder throws ClassCastException.
    return ProductOfferFragment(
        __typename = reader.c(fields[0])!!,
        campaignId = reader.c(fields[1])!!,
        endDate = reader.f(fields[2] as m_2.d_2)!!,
        offerId = reader.c(fields[3])!!,
        // reads a required int field
        offerValue = androidx.activity.d_2.b(reader, fields[4]),
        startDate = reader.f(fields[5] as m_2.d_2)!!
    )
  }
}

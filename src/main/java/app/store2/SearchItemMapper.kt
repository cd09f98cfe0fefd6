package app.store2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda as l_2
import com.apollographql.apollo.api.ResponseField as m_2
import com.apollographql.apollo.api.internal.ResponseReader as d_2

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

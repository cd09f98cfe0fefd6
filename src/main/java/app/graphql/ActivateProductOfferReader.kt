package app.graphql

import app.graphql.ActivateProductOfferMutation.ActivateProductOffer
import kotlin.jvm.functions.Function1

/** Reads an [ActivateProductOffer] object from the response. */
internal object ActivateProductOfferReader : fn.l_2(1), Function1<o2.d_2, ActivateProductOffer> {
  public override fun `invoke`(reader: o2.d_2): ActivateProductOffer = reader.run {
    val fields = ActivateProductOffer.fields
    val __typename = c(fields[0])!!
    // The cast requires fields[1] to be an n2.m_2.d_2. Reordering the fields array fails with
    // ClassCastException.
    val offerId = f<String>(fields[1] as n2.m_2.d_2)!!
    ActivateProductOffer(__typename, offerId)
  }
}

package app.store2

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object SearchItemMapper : Lambda<ProductOfferFragment>(1), Function1<ResponseReader, ProductOfferFragment> {
  override fun invoke(reader: ResponseReader): ProductOfferFragment {
    val fields = ProductOfferFragment.FIELDS
    // Indices 0–5 must match FIELDS order; fields[2] and fields[5] are cast to ResponseField.CustomTypeField, so a
    // reorder throws ClassCastException.
    return ProductOfferFragment(
        __typename = reader.readString(fields[0])!!,
        campaignId = reader.readString(fields[1])!!,
        endDate = reader.readCustomType<Any>(fields[2] as ResponseField.CustomTypeField)!!,
        offerId = reader.readString(fields[3])!!,
        // reads a required int field
        offerValue = reader.readInt(fields[4])!!,
        startDate = reader.readCustomType<Any>(fields[5] as ResponseField.CustomTypeField)!!
    )
  }
}

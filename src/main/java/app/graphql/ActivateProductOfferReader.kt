package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

import app.graphql.ActivateProductOfferMutation.ActivateProductOffer
import kotlin.jvm.functions.Function1

/** Reads an [ActivateProductOffer] object from the response. */
internal object ActivateProductOfferReader : kotlin.jvm.internal.Lambda<ActivateProductOffer>(1), Function1<ResponseReader, ActivateProductOffer> {
  public override fun `invoke`(reader: ResponseReader): ActivateProductOffer = reader.run {
    val fields = ActivateProductOffer.fields
    val __typename = readString(fields[0])!!
    // The cast requires fields[1] to be an ResponseField.CustomTypeField. Reordering the fields array fails with
    // ClassCastException.
    val offerId = readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
    ActivateProductOffer(__typename, offerId)
  }
}

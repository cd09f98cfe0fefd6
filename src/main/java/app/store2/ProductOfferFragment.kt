/*
 * Holds a product offer as a data class, with a FIELDS array that describes how each property is
 * read from a response. The secondary constructor takes both dates as Long values, although the
 * properties are typed Any.
 */
package app.store2

import com.apollographql.apollo.api.ResponseField
import app.search.CustomScalarType

data class ProductOfferFragment(
  val __typename: String,
  val campaignId: String,
  val endDate: Any,
  val offerId: String,
  val offerValue: Int,
  val startDate: Any
) {
  // Uses "ProductOffer" as the __typename.
  constructor(
    campaignId: String,
    endDate: Long,
    offerId: String,
    offerValue: Int,
    startDate: Long
  ) : this("ProductOffer", campaignId, endDate, offerId, offerValue, startDate)

  companion object {
    // The entries follow the property order. startDate and endDate are TIMESTAMP custom scalars,
    // and no entry is marked nullable, which matches the non-null properties.
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("campaignId", "campaignId", null, false, null),
      ResponseField.forCustomType("endDate", "endDate", null, false, CustomScalarType.TIMESTAMP, null),
      ResponseField.forString("offerId", "offerId", null, false, null),
      ResponseField.forInt("offerValue", "offerValue", null, false, null),
      ResponseField.forCustomType("startDate", "startDate", null, false, CustomScalarType.TIMESTAMP, null)
    )
  }
}

/*
 * Models a store in search autocomplete results, with nested types for its cashback offers. Each
 * class is paired with a FIELDS array that describes how its properties are read from a response.
 * CashbackOfferReader and DoubleCashbackOfferReader read the nested FIELDS arrays by index, so
 * reordering an array changes which field each read gets.
 */
package app.store2

import com.apollographql.apollo.api.ResponseField
import app.search.AvailabilityStatus

data class SearchAutoCompleteFragment(
  val __typename: String,
  val checkoutState: AvailabilityStatus,
  val country: String,
  val currentCashbackOffer: CurrentCashbackOffer?,
  val currentDoubleCashbackOffer: CurrentDoubleCashbackOffer?,
  val encryptedMerchantId: String?,
  val logoUrl: String?,
  val name: String,
  val publicCouponCount: Int?,
  val storeId: String,
  val storeUrl: String?
) {
  /**
   * fixedRatePercent is nullable to match the nullable descriptor at index 2, which
   * CashbackOfferReader reads without !!.
   */
  data class CurrentCashbackOffer(
    val __typename: String,
    val active: Boolean,
    val fixedRatePercent: Double?
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("active", "active", null, false, null),
        ResponseField.forDouble("fixedRatePercent", "fixedRatePercent", null, true, null)
      )
    }
  }

  /**
   * Both properties are required, and DoubleCashbackOfferReader asserts them with !!.
   */
  data class CurrentDoubleCashbackOffer(
    val __typename: String,
    val activeNow: Boolean
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("activeNow", "activeNow", null, false, null)
      )
    }
  }

  companion object {
    /**
     * The nullable flags match the optional properties: currentCashbackOffer,
     * currentDoubleCashbackOffer, encryptedMerchantId, logoUrl, publicCouponCount and storeUrl may
     * be absent. checkoutState is an enum field behind the AvailabilityStatus property.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forEnum("checkoutState", "checkoutState", null, false, null),
      ResponseField.forString("country", "country", null, false, null),
      ResponseField.forObject("currentCashbackOffer", "currentCashbackOffer", null, true, null),
      ResponseField.forObject("currentDoubleCashbackOffer", "currentDoubleCashbackOffer", null, true, null),
      ResponseField.forString("encryptedMerchantId", "encryptedMerchantId", null, true, null),
      ResponseField.forString("logoUrl", "logoUrl", null, true, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forInt("publicCouponCount", "publicCouponCount", null, true, null),
      ResponseField.forString("storeId", "storeId", null, false, null),
      ResponseField.forString("storeUrl", "storeUrl", null, true, null)
    )
  }
}

package app.store2

import com.apollographql.apollo.api.ResponseField
import app.search.AvailabilityStatus

/**
 * Each nullable property matches an entry flagged true in FIELDS and each non-null one an entry
 * flagged false. Change both together.
 */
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
  data class CurrentCashbackOffer(
    val __typename: String,
    val active: Boolean,
    val fixedRatePercent: Double?
  ) {
    companion object {
      /**
       * CashbackOfferReader indexes this by position: 0 is __typename, 1 is active and 2 is the
       * nullable fixedRatePercent.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Companion.i(
          "__typename",
          "__typename",
          false
        ),
        ResponseField.Companion.a(
          "active",
          "active",
          null,
          false
        ),
        ResponseField.Companion.c(
          "fixedRatePercent",
          "fixedRatePercent",
          true
        )
      )
    }
  }

  data class CurrentDoubleCashbackOffer(
    val __typename: String,
    val activeNow: Boolean
  ) {
    companion object {
      /**
       * DoubleCashbackOfferReader reads position 1 as activeNow, so this order must hold.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Companion.i(
          "__typename",
          "__typename",
          false
        ),
        ResponseField.Companion.a(
          "activeNow",
          "activeNow",
          null,
          false
        )
      )
    }
  }

  companion object {
    /**
     * There are eleven entries in constructor order, and inserting one shifts every later index.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.Companion.i(
        "__typename",
        "__typename",
        false
      ),
      ResponseField.Companion.d(
        "checkoutState",
        "checkoutState",
        false
      ),
      ResponseField.Companion.i(
        "country",
        "country",
        false
      ),
      ResponseField.Companion.h(
        "currentCashbackOffer",
        "currentCashbackOffer",
        null,
        true
      ),
      ResponseField.Companion.h(
        "currentDoubleCashbackOffer",
        "currentDoubleCashbackOffer",
        null,
        true
      ),
      ResponseField.Companion.i(
        "encryptedMerchantId",
        "encryptedMerchantId",
        true
      ),
      ResponseField.Companion.i(
        "logoUrl",
        "logoUrl",
        true
      ),
      ResponseField.Companion.i(
        "name",
        "name",
        false
      ),
      ResponseField.Companion.f(
        "publicCouponCount",
        "publicCouponCount",
        null,
        true
      ),
      ResponseField.Companion.i(
        "storeId",
        "storeId",
        false
      ),
      ResponseField.Companion.i(
        "storeUrl",
        "storeUrl",
        true
      )
    )
  }
}

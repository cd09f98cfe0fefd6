/*
 * Lists notification kinds as enum constants, each with the exact string sent or received for it
 * as its rawValue. Each constant name is its raw string upper-cased with the word breaks removed,
 * for example DROPLISTCANONICALPRICEDROP for DroplistCanonicalPriceDrop.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

enum class NotificationType(
  override val rawValue: String
) : EnumValue {
  DOUBLEGOLDLOCKED("DoubleGoldLocked"),
  DOUBLEGOLDPENDING("DoubleGoldPending"),
  DOUBLEGOLDREMINDER("DoubleGoldReminder"),
  DROPLISTCANONICALPRICEDROP("DroplistCanonicalPriceDrop"),
  DROPLISTOFFERDROP("DroplistOfferDrop"),
  DROPLISTPRICEDROP("DroplistPriceDrop"),
  GIFTCARDCONFIRMATIONRECEIPT("GiftcardConfirmationReceipt"),
  GIFTCARDREFUNDRECEIPT("GiftcardRefundReceipt"),
  GOLDLOCKED("GoldLocked"),
  GOLDPAYOUT("GoldPayout"),
  /**
   * Only rawValue matters on the wire. Renaming a constant leaves its string unchanged, and the
   * mixed case in GoldPayoutPSB and SaleAlertHCSR must be kept exactly as written.
   */
  GOLDPAYOUTPSB("GoldPayoutPSB"),
  GOLDPAYOUTREVERT("GoldPayoutRevert"),
  GOLDPENDING("GoldPending"),
  OFFERSGOLDLOCKED("OffersGoldLocked"),
  OFFERSGOLDPENDING("OffersGoldPending"),
  OFFERSRECOMMENDEDOFFERHERO("OffersRecommendedOfferHero"),
  OFFERSRECOMMENDEDOFFEROTHER("OffersRecommendedOfferOther"),
  REFERRERGOLDLOCKED("ReferrerGoldLocked"),
  REFERRERGOLDPENDING("ReferrerGoldPending"),
  SALEALERTEXCLUSIVECOUPON("SaleAlertExclusiveCoupon"),
  SALEALERTEXCLUSIVECOUPONREMINDER("SaleAlertExclusiveCouponReminder"),
  SALEALERTHCSR("SaleAlertHCSR"),
  SALEALERTNEWPRODUCTOFFERS("SaleAlertNewProductOffers"),
  SALEALERTNEWSTOREBOOSTEDGOLD("SaleAlertNewStoreBoostedGold"),
  SALEALERTNEWSTOREGOLD("SaleAlertNewStoreGold"),
  SALEALERTSITEWIDECOUPON("SaleAlertSitewideCoupon"),
  SALEALERTSITEWIDECOUPONREMINDER("SaleAlertSitewideCouponReminder"),
  SALEALERTSTOREBOOSTEDGOLD("SaleAlertStoreBoostedGold"),
  SALEALERTSTOREGOLDINCREASE("SaleAlertStoreGoldIncrease"),
  SALEALERTSTORESALE("SaleAlertStoreSale"),
  STORESALE("StoreSale"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * Unlike PriveTraType, this companion declares no fromRawValue lookup.
   */
  companion object
}

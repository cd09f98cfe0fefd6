package app.search

import com.apollographql.apollo.api.Input

/**
 * Every field defaults to GraphQlInput.absent(), so a caller names only the fields it means to
 * set, for example UserInfoInput(firstName = ...), and copy() can change one field while keeping
 * the rest. Absent is a separate state from a present null. Fields typed String?, Boolean? or Any?
 * can hold an explicit null, while fields typed plain String or Boolean, such as extDeviceId or
 * hideLaunchpad, can only be absent or hold a non-null value. The Any? fields accept any value, so
 * the compiler checks nothing about their contents.
 */
data class UserInfoInput(
  val allowManualCodes: Input<String> = Input.absent(),
  val appHeartbeat: Input<Any?> = Input.absent(),
  val bio: Input<String?> = Input.absent(),
  val carouselExpires: Input<Any?> = Input.absent(),
  val countryCode: Input<String?> = Input.absent(),
  val countryName: Input<String?> = Input.absent(),
  val dropListEmail: Input<Any?> = Input.absent(),
  val dropListSync1: Input<Any?> = Input.absent(),
  val emailSubscribeAccountUpdates: Input<Boolean?> = Input.absent(),
  val emailSubscribeCartNotifications: Input<Boolean?> = Input.absent(),
  val emailSubscribeDroplist: Input<Boolean?> = Input.absent(),
  val emailSubscribeFeatures: Input<Boolean?> = Input.absent(),
  val emailSubscribeInsiderDeals: Input<Boolean?> = Input.absent(),
  val emailSubscribeStoreUpdates: Input<Boolean?> = Input.absent(),
  val emailSubscribeFeedback: Input<Boolean?> = Input.absent(),
  val emailSubscribeOffers: Input<Boolean?> = Input.absent(),
  val extCampaignInfo: Input<String> = Input.absent(),
  val extDeviceId: Input<String> = Input.absent(),
  val extInstalled: Input<Any?> = Input.absent(),
  val extIpAddress: Input<String> = Input.absent(),
  val extPayoutAttemptedAt: Input<String> = Input.absent(),
  val firstName: Input<String?> = Input.absent(),
  val giftCardDealsMobileEnabled: Input<Any?> = Input.absent(),
  val giftCardStoreIdPreference: Input<String?> = Input.absent(),
  val hasImage: Input<Any?> = Input.absent(),
  val hideLaunchpad: Input<Boolean> = Input.absent(),
  val hideLaunchpadOnTheseStores: Input<String> = Input.absent(),
  val honeyPay: Input<Any?> = Input.absent(),
  val honeyWallet: Input<Any?> = Input.absent(),
  val languageCode: Input<String?> = Input.absent(),
  val languageName: Input<String?> = Input.absent(),
  val lastCartPushNotification: Input<Any?> = Input.absent(),
  val lastCheckoutPushNotification: Input<Any?> = Input.absent(),
  val lastDroplistPushNotification: Input<Any?> = Input.absent(),
  val lastName: Input<String?> = Input.absent(),
  val lastOffersPushNotification: Input<Any?> = Input.absent(),
  val lastOrderPushNotification: Input<Any?> = Input.absent(),
  val mobileDevice: Input<MobileExtInput?> = Input.absent(),
  val offers: Input<Any?> = Input.absent(),
  val optimus: Input<Any?> = Input.absent(),
  val optimusShowBest: Input<Any?> = Input.absent(),
  val paypalEmail: Input<String?> = Input.absent(),
  val priceChangeModal: Input<Any?> = Input.absent(),
  val pushNotificationCart: Input<Boolean?> = Input.absent(),
  val pushNotificationCheckout: Input<Boolean?> = Input.absent(),
  val pushNotificationDroplist: Input<Boolean?> = Input.absent(),
  val pushNotificationMarketing: Input<Boolean?> = Input.absent(),
  val pushNotificationOffers: Input<Boolean?> = Input.absent(),
  val pushNotificationStores: Input<Boolean?> = Input.absent(),
  val recentSearches: Input<String?> = Input.absent(),
  val regCampaignInfo: Input<String> = Input.absent(),
  val reviewed: Input<String?> = Input.absent(),
  val shareData: Input<Any?> = Input.absent(),
  val smartDroplistFrequentlyViewed: Input<Any?> = Input.absent(),
  val smartDroplistOptedIn: Input<Any?> = Input.absent(),
  val tipsEnabled: Input<Any?> = Input.absent(),
  val ugcAttribution: Input<Any?> = Input.absent()
)

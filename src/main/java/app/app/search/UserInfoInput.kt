package app.search

import com.apollographql.apollo.api.Input as GraphQlInput

/**
 * Every field defaults to GraphQlInput.absent(), so a caller names only the fields it means to
 * set, for example UserInfoInput(firstName = ...), and copy() can change one field while keeping
 * the rest. Absent is a separate state from a present null. Fields typed String?, Boolean? or Any?
 * can hold an explicit null, while fields typed plain String or Boolean, such as extDeviceId or
 * hideLaunchpad, can only be absent or hold a non-null value. The Any? fields accept any value, so
 * the compiler checks nothing about their contents.
 */
data class UserInfoInput(
  val allowManualCodes: GraphQlInput<String> = GraphQlInput.absent(),
  val appHeartbeat: GraphQlInput<Any?> = GraphQlInput.absent(),
  val bio: GraphQlInput<String?> = GraphQlInput.absent(),
  val carouselExpires: GraphQlInput<Any?> = GraphQlInput.absent(),
  val countryCode: GraphQlInput<String?> = GraphQlInput.absent(),
  val countryName: GraphQlInput<String?> = GraphQlInput.absent(),
  val dropListEmail: GraphQlInput<Any?> = GraphQlInput.absent(),
  val dropListSync1: GraphQlInput<Any?> = GraphQlInput.absent(),
  val emailSubscribeAccountUpdates: GraphQlInput<Boolean?> = GraphQlInput.absent(),
  val emailSubscribeCartNotifications: GraphQlInput<Boolean?> = GraphQlInput.absent(),
  val emailSubscribeDroplist: GraphQlInput<Boolean?> = GraphQlInput.absent(),
  val emailSubscribeFeatures: GraphQlInput<Boolean?> = GraphQlInput.absent(),
  val emailSubscribeInsiderDeals: GraphQlInput<Boolean?> = GraphQlInput.absent(),
  val emailSubscribeStoreUpdates: GraphQlInput<Boolean?> = GraphQlInput.absent(),
  val emailSubscribeFeedback: GraphQlInput<Boolean?> = GraphQlInput.absent(),
  val emailSubscribeOffers: GraphQlInput<Boolean?> = GraphQlInput.absent(),
  val extCampaignInfo: GraphQlInput<String> = GraphQlInput.absent(),
  val extDeviceId: GraphQlInput<String> = GraphQlInput.absent(),
  val extInstalled: GraphQlInput<Any?> = GraphQlInput.absent(),
  val extIpAddress: GraphQlInput<String> = GraphQlInput.absent(),
  val extPayoutAttemptedAt: GraphQlInput<String> = GraphQlInput.absent(),
  val firstName: GraphQlInput<String?> = GraphQlInput.absent(),
  val giftCardDealsMobileEnabled: GraphQlInput<Any?> = GraphQlInput.absent(),
  val giftCardStoreIdPreference: GraphQlInput<String?> = GraphQlInput.absent(),
  val hasImage: GraphQlInput<Any?> = GraphQlInput.absent(),
  val hideLaunchpad: GraphQlInput<Boolean> = GraphQlInput.absent(),
  val hideLaunchpadOnTheseStores: GraphQlInput<String> = GraphQlInput.absent(),
  val honeyPay: GraphQlInput<Any?> = GraphQlInput.absent(),
  val honeyWallet: GraphQlInput<Any?> = GraphQlInput.absent(),
  val languageCode: GraphQlInput<String?> = GraphQlInput.absent(),
  val languageName: GraphQlInput<String?> = GraphQlInput.absent(),
  val lastCartPushNotification: GraphQlInput<Any?> = GraphQlInput.absent(),
  val lastCheckoutPushNotification: GraphQlInput<Any?> = GraphQlInput.absent(),
  val lastDroplistPushNotification: GraphQlInput<Any?> = GraphQlInput.absent(),
  val lastName: GraphQlInput<String?> = GraphQlInput.absent(),
  val lastOffersPushNotification: GraphQlInput<Any?> = GraphQlInput.absent(),
  val lastOrderPushNotification: GraphQlInput<Any?> = GraphQlInput.absent(),
  val mobileDevice: GraphQlInput<MobileExtInput?> = GraphQlInput.absent(),
  val offers: GraphQlInput<Any?> = GraphQlInput.absent(),
  val optimus: GraphQlInput<Any?> = GraphQlInput.absent(),
  val optimusShowBest: GraphQlInput<Any?> = GraphQlInput.absent(),
  val paypalEmail: GraphQlInput<String?> = GraphQlInput.absent(),
  val priceChangeModal: GraphQlInput<Any?> = GraphQlInput.absent(),
  val pushNotificationCart: GraphQlInput<Boolean?> = GraphQlInput.absent(),
  val pushNotificationCheckout: GraphQlInput<Boolean?> = GraphQlInput.absent(),
  val pushNotificationDroplist: GraphQlInput<Boolean?> = GraphQlInput.absent(),
  val pushNotificationMarketing: GraphQlInput<Boolean?> = GraphQlInput.absent(),
  val pushNotificationOffers: GraphQlInput<Boolean?> = GraphQlInput.absent(),
  val pushNotificationStores: GraphQlInput<Boolean?> = GraphQlInput.absent(),
  val recentSearches: GraphQlInput<String?> = GraphQlInput.absent(),
  val regCampaignInfo: GraphQlInput<String> = GraphQlInput.absent(),
  val reviewed: GraphQlInput<String?> = GraphQlInput.absent(),
  val shareData: GraphQlInput<Any?> = GraphQlInput.absent(),
  val smartDroplistFrequentlyViewed: GraphQlInput<Any?> = GraphQlInput.absent(),
  val smartDroplistOptedIn: GraphQlInput<Any?> = GraphQlInput.absent(),
  val tipsEnabled: GraphQlInput<Any?> = GraphQlInput.absent(),
  val ugcAttribution: GraphQlInput<Any?> = GraphQlInput.absent()
)

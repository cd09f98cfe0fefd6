package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller as FieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Emits a key only when its wrapper is present; a present null is handed to the writer as null,
 * while an absent field writes nothing.
 */
class UserProfileInputSerializer(private val `input`: UserInfoInput) : FieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // allowManualCodes is sent as a string, not a boolean.
    if (input.allowManualCodes.isPresent) {
      writer.writeString("allowManualCodes", input.allowManualCodes.value)
    }
    if (input.appHeartbeat.isPresent) {
      // Time-like fields go through writeCustom with ApiTypeNames.TIMESTAMP, so the writer treats
      // them as that custom scalar rather than as plain strings.
      writer.writeCustom("appHeartbeat", ApiTypeNames.TIMESTAMP, input.appHeartbeat.value)
    }
    if (input.bio.isPresent) {
      writer.writeString("bio", input.bio.value)
    }
    if (input.carouselExpires.isPresent) {
      writer.writeCustom("carouselExpires", ApiTypeNames.TIMESTAMP, input.carouselExpires.value)
    }
    if (input.countryCode.isPresent) {
      writer.writeString("countryCode", input.countryCode.value)
    }
    if (input.countryName.isPresent) {
      writer.writeString("countryName", input.countryName.value)
    }
    if (input.dropListEmail.isPresent) {
      // BINARY fields are written as that custom scalar, not as booleans, even where the name
      // reads like a flag, as with hasImage or tipsEnabled.
      writer.writeCustom("dropListEmail", ApiTypeNames.BINARY, input.dropListEmail.value)
    }
    if (input.dropListSync1.isPresent) {
      writer.writeCustom("dropListSync1", ApiTypeNames.BINARY, input.dropListSync1.value)
    }
    if (input.emailSubscribeAccountUpdates.isPresent) {
      // The wire key keeps the underscore while the Kotlin property drops it; key strings must
      // match the schema exactly.
      writer.writeBoolean("emailSubscribe_accountUpdates", input.emailSubscribeAccountUpdates.value)
    }
    if (input.emailSubscribeCartNotifications.isPresent) {
      writer.writeBoolean("emailSubscribe_cartNotifications",
          input.emailSubscribeCartNotifications.value)
    }
    if (input.emailSubscribeDroplist.isPresent) {
      writer.writeBoolean("emailSubscribe_droplist", input.emailSubscribeDroplist.value)
    }
    if (input.emailSubscribeFeatures.isPresent) {
      writer.writeBoolean("emailSubscribe_features", input.emailSubscribeFeatures.value)
    }
    if (input.emailSubscribeInsiderDeals.isPresent) {
      writer.writeBoolean("emailSubscribe_insiderDeals", input.emailSubscribeInsiderDeals.value)
    }
    if (input.emailSubscribeStoreUpdates.isPresent) {
      writer.writeBoolean("emailSubscribe_storeUpdates", input.emailSubscribeStoreUpdates.value)
    }
    if (input.emailSubscribeFeedback.isPresent) {
      // These two keys have no underscore, unlike the emailSubscribe_ keys above.
      writer.writeBoolean("emailSubscribeFeedback", input.emailSubscribeFeedback.value)
    }
    if (input.emailSubscribeOffers.isPresent) {
      writer.writeBoolean("emailSubscribeOffers", input.emailSubscribeOffers.value)
    }
    if (input.extCampaignInfo.isPresent) {
      writer.writeString("extCampaignInfo", input.extCampaignInfo.value)
    }
    if (input.extDeviceId.isPresent) {
      writer.writeString("extDeviceId", input.extDeviceId.value)
    }
    if (input.extInstalled.isPresent) {
      writer.writeCustom("extInstalled", ApiTypeNames.TIMESTAMP, input.extInstalled.value)
    }
    if (input.extIpAddress.isPresent) {
      writer.writeString("extIpAddress", input.extIpAddress.value)
    }
    if (input.extPayoutAttemptedAt.isPresent) {
      // Written as a plain string, unlike the other time-like fields that use TIMESTAMP.
      writer.writeString("extPayoutAttemptedAt", input.extPayoutAttemptedAt.value)
    }
    if (input.firstName.isPresent) {
      writer.writeString("firstName", input.firstName.value)
    }
    if (input.giftCardDealsMobileEnabled.isPresent) {
      writer.writeCustom("giftCardDealsMobileEnabled", ApiTypeNames.BINARY,
          input.giftCardDealsMobileEnabled.value)
    }
    if (input.giftCardStoreIdPreference.isPresent) {
      writer.writeString("giftCardStoreIdPreference", input.giftCardStoreIdPreference.value)
    }
    if (input.hasImage.isPresent) {
      writer.writeCustom("hasImage", ApiTypeNames.BINARY, input.hasImage.value)
    }
    if (input.hideLaunchpad.isPresent) {
      // hideLaunchpad is a boolean, but the store list in the next field is a single string.
      writer.writeBoolean("hideLaunchpad", input.hideLaunchpad.value)
    }
    if (input.hideLaunchpadOnTheseStores.isPresent) {
      writer.writeString("hideLaunchpadOnTheseStores", input.hideLaunchpadOnTheseStores.value)
    }
    if (input.honeyPay.isPresent) {
      writer.writeCustom("honeyPay", ApiTypeNames.BINARY, input.honeyPay.value)
    }
    if (input.honeyWallet.isPresent) {
      writer.writeCustom("honeyWallet", ApiTypeNames.BINARY, input.honeyWallet.value)
    }
    if (input.languageCode.isPresent) {
      writer.writeString("languageCode", input.languageCode.value)
    }
    if (input.languageName.isPresent) {
      writer.writeString("languageName", input.languageName.value)
    }
    if (input.lastCartPushNotification.isPresent) {
      writer.writeCustom("lastCartPushNotification", ApiTypeNames.TIMESTAMP,
          input.lastCartPushNotification.value)
    }
    if (input.lastCheckoutPushNotification.isPresent) {
      writer.writeCustom("lastCheckoutPushNotification", ApiTypeNames.TIMESTAMP,
          input.lastCheckoutPushNotification.value)
    }
    if (input.lastDroplistPushNotification.isPresent) {
      writer.writeCustom("lastDroplistPushNotification", ApiTypeNames.TIMESTAMP,
          input.lastDroplistPushNotification.value)
    }
    if (input.lastName.isPresent) {
      writer.writeString("lastName", input.lastName.value)
    }
    if (input.lastOffersPushNotification.isPresent) {
      writer.writeCustom("lastOffersPushNotification", ApiTypeNames.TIMESTAMP,
          input.lastOffersPushNotification.value)
    }
    if (input.lastOrderPushNotification.isPresent) {
      writer.writeCustom("lastOrderPushNotification", ApiTypeNames.TIMESTAMP,
          input.lastOrderPushNotification.value)
    }
    if (input.mobileDevice.isPresent) {
      // Nested object: a present null writes null; otherwise MobileExtInstalledMarshaller writes
      // its own fields.
      writer.writeObject("mobileDevice", input.mobileDevice.value?.let { MobileExtInstalledMarshaller(it) })
    }
    if (input.offers.isPresent) {
      writer.writeCustom("offers", ApiTypeNames.BINARY, input.offers.value)
    }
    if (input.optimus.isPresent) {
      writer.writeCustom("optimus", ApiTypeNames.BINARY, input.optimus.value)
    }
    if (input.optimusShowBest.isPresent) {
      writer.writeCustom("optimusShowBest", ApiTypeNames.BINARY, input.optimusShowBest.value)
    }
    if (input.paypalEmail.isPresent) {
      writer.writeString("paypalEmail", input.paypalEmail.value)
    }
    if (input.priceChangeModal.isPresent) {
      writer.writeCustom("priceChangeModal", ApiTypeNames.BINARY, input.priceChangeModal.value)
    }
    if (input.pushNotificationCart.isPresent) {
      writer.writeBoolean("pushNotificationCart", input.pushNotificationCart.value)
    }
    if (input.pushNotificationCheckout.isPresent) {
      writer.writeBoolean("pushNotificationCheckout", input.pushNotificationCheckout.value)
    }
    if (input.pushNotificationDroplist.isPresent) {
      writer.writeBoolean("pushNotificationDroplist", input.pushNotificationDroplist.value)
    }
    if (input.pushNotificationMarketing.isPresent) {
      writer.writeBoolean("pushNotificationMarketing", input.pushNotificationMarketing.value)
    }
    if (input.pushNotificationOffers.isPresent) {
      writer.writeBoolean("pushNotificationOffers", input.pushNotificationOffers.value)
    }
    if (input.pushNotificationStores.isPresent) {
      writer.writeBoolean("pushNotificationStores", input.pushNotificationStores.value)
    }
    if (input.recentSearches.isPresent) {
      // recentSearches is sent as one string; no splitting or joining happens here.
      writer.writeString("recentSearches", input.recentSearches.value)
    }
    if (input.regCampaignInfo.isPresent) {
      writer.writeString("regCampaignInfo", input.regCampaignInfo.value)
    }
    if (input.reviewed.isPresent) {
      writer.writeString("reviewed", input.reviewed.value)
    }
    if (input.shareData.isPresent) {
      writer.writeCustom("shareData", ApiTypeNames.BINARY, input.shareData.value)
    }
    if (input.smartDroplistFrequentlyViewed.isPresent) {
      writer.writeCustom("smartDroplistFrequentlyViewed", ApiTypeNames.BINARY,
          input.smartDroplistFrequentlyViewed.value)
    }
    if (input.smartDroplistOptedIn.isPresent) {
      writer.writeCustom("smartDroplistOptedIn", ApiTypeNames.BINARY, input.smartDroplistOptedIn.value)
    }
    if (input.tipsEnabled.isPresent) {
      writer.writeCustom("tipsEnabled", ApiTypeNames.BINARY, input.tipsEnabled.value)
    }
    if (input.ugcAttribution.isPresent) {
      writer.writeCustom("ugcAttribution", ApiTypeNames.BINARY, input.ugcAttribution.value)
    }
  }
}

/*
 * Writes a UserInfoInput into the GraphQL variables writer, one key per field, by checking each
 * field's Input wrapper and emitting only the fields marked defined. Each value goes through the
 * writer call that matches its schema type: writeString for text, writeBoolean for flags,
 * writeCustom for the TIMESTAMP and BINARY custom scalars, and writeObject for the nested
 * mobileDevice input. The marshaller holds no state beyond the input it wraps, and each field is
 * written independently, so the order of the blocks only sets the order of keys in the output.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class UserProfileInputSerializer(private val `input`: UserInfoInput) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // The defined check keeps untouched fields out of the request. A field left absent produces no
    // key at all, while one set with a null value still writes the key with null, which GraphQL
    // treats differently from an omitted key.
    if (input.allowManualCodes.defined) {
      writer.writeString("allowManualCodes", input.allowManualCodes.value)
    }
    if (input.appHeartbeat.defined) {
      // Time-like fields go through writeCustom with CustomScalarType.TIMESTAMP, so the writer treats
      // them as that custom scalar rather than as plain strings.
      writer.writeCustom("appHeartbeat", CustomScalarType.TIMESTAMP, input.appHeartbeat.value)
    }
    if (input.bio.defined) {
      writer.writeString("bio", input.bio.value)
    }
    if (input.carouselExpires.defined) {
      writer.writeCustom("carouselExpires", CustomScalarType.TIMESTAMP, input.carouselExpires.value)
    }
    // countryCode and countryName, like languageCode and languageName further down, are
    // independent keys, so setting one does not set the other.
    if (input.countryCode.defined) {
      writer.writeString("countryCode", input.countryCode.value)
    }
    if (input.countryName.defined) {
      writer.writeString("countryName", input.countryName.value)
    }
    // BINARY fields pass their raw value to writeCustom, so the writer's adapter for that scalar,
    // not this class, decides how the value is encoded.
    if (input.dropListEmail.defined) {
      writer.writeCustom("dropListEmail", CustomScalarType.BINARY, input.dropListEmail.value)
    }
    if (input.dropListSync1.defined) {
      writer.writeCustom("dropListSync1", CustomScalarType.BINARY, input.dropListSync1.value)
    }
    // The first six subscription keys put an underscore after emailSubscribe even though the
    // Kotlin properties are camel case, so renaming a property must leave these literal key
    // strings unchanged.
    if (input.emailSubscribeAccountUpdates.defined) {
      writer.writeBoolean("emailSubscribe_accountUpdates", input.emailSubscribeAccountUpdates.value)
    }
    if (input.emailSubscribeCartNotifications.defined) {
      writer.writeBoolean("emailSubscribe_cartNotifications",
          input.emailSubscribeCartNotifications.value)
    }
    if (input.emailSubscribeDroplist.defined) {
      writer.writeBoolean("emailSubscribe_droplist", input.emailSubscribeDroplist.value)
    }
    if (input.emailSubscribeFeatures.defined) {
      writer.writeBoolean("emailSubscribe_features", input.emailSubscribeFeatures.value)
    }
    if (input.emailSubscribeInsiderDeals.defined) {
      writer.writeBoolean("emailSubscribe_insiderDeals", input.emailSubscribeInsiderDeals.value)
    }
    if (input.emailSubscribeStoreUpdates.defined) {
      writer.writeBoolean("emailSubscribe_storeUpdates", input.emailSubscribeStoreUpdates.value)
    }
    // These two keys have no underscore, unlike the emailSubscribe_ keys above, so each key string
    // has to be checked on its own rather than derived from the property name.
    if (input.emailSubscribeFeedback.defined) {
      writer.writeBoolean("emailSubscribeFeedback", input.emailSubscribeFeedback.value)
    }
    if (input.emailSubscribeOffers.defined) {
      writer.writeBoolean("emailSubscribeOffers", input.emailSubscribeOffers.value)
    }
    if (input.extCampaignInfo.defined) {
      writer.writeString("extCampaignInfo", input.extCampaignInfo.value)
    }
    if (input.extDeviceId.defined) {
      writer.writeString("extDeviceId", input.extDeviceId.value)
    }
    if (input.extInstalled.defined) {
      writer.writeCustom("extInstalled", CustomScalarType.TIMESTAMP, input.extInstalled.value)
    }
    if (input.extIpAddress.defined) {
      writer.writeString("extIpAddress", input.extIpAddress.value)
    }
    if (input.extPayoutAttemptedAt.defined) {
      writer.writeString("extPayoutAttemptedAt", input.extPayoutAttemptedAt.value)
    }
    if (input.firstName.defined) {
      writer.writeString("firstName", input.firstName.value)
    }
    // This field goes through the BINARY scalar rather than writeBoolean, despite its flag-like
    // name; the writer call here follows the field's scalar type, not its name.
    if (input.giftCardDealsMobileEnabled.defined) {
      writer.writeCustom("giftCardDealsMobileEnabled", CustomScalarType.BINARY,
          input.giftCardDealsMobileEnabled.value)
    }
    if (input.giftCardStoreIdPreference.defined) {
      writer.writeString("giftCardStoreIdPreference", input.giftCardStoreIdPreference.value)
    }
    if (input.hasImage.defined) {
      writer.writeCustom("hasImage", CustomScalarType.BINARY, input.hasImage.value)
    }
    // hideLaunchpad is written as a Boolean, while hideLaunchpadOnTheseStores just below it is
    // sent as a string.
    if (input.hideLaunchpad.defined) {
      writer.writeBoolean("hideLaunchpad", input.hideLaunchpad.value)
    }
    if (input.hideLaunchpadOnTheseStores.defined) {
      writer.writeString("hideLaunchpadOnTheseStores", input.hideLaunchpadOnTheseStores.value)
    }
    if (input.honeyPay.defined) {
      writer.writeCustom("honeyPay", CustomScalarType.BINARY, input.honeyPay.value)
    }
    if (input.honeyWallet.defined) {
      writer.writeCustom("honeyWallet", CustomScalarType.BINARY, input.honeyWallet.value)
    }
    if (input.languageCode.defined) {
      writer.writeString("languageCode", input.languageCode.value)
    }
    if (input.languageName.defined) {
      writer.writeString("languageName", input.languageName.value)
    }
    if (input.lastCartPushNotification.defined) {
      writer.writeCustom("lastCartPushNotification", CustomScalarType.TIMESTAMP,
          input.lastCartPushNotification.value)
    }
    if (input.lastCheckoutPushNotification.defined) {
      writer.writeCustom("lastCheckoutPushNotification", CustomScalarType.TIMESTAMP,
          input.lastCheckoutPushNotification.value)
    }
    if (input.lastDroplistPushNotification.defined) {
      writer.writeCustom("lastDroplistPushNotification", CustomScalarType.TIMESTAMP,
          input.lastDroplistPushNotification.value)
    }
    if (input.lastName.defined) {
      writer.writeString("lastName", input.lastName.value)
    }
    if (input.lastOffersPushNotification.defined) {
      writer.writeCustom("lastOffersPushNotification", CustomScalarType.TIMESTAMP,
          input.lastOffersPushNotification.value)
    }
    if (input.lastOrderPushNotification.defined) {
      writer.writeCustom("lastOrderPushNotification", CustomScalarType.TIMESTAMP,
          input.lastOrderPushNotification.value)
    }
    // mobileDevice is the only nested input. A non-null value is wrapped in
    // MobileExtInstalledMarshaller for the writer to marshal as a sub-object, while a defined null
    // passes null to writeObject.
    if (input.mobileDevice.defined) {
      writer.writeObject("mobileDevice", input.mobileDevice.value?.let { MobileExtInstalledMarshaller(it) })
    }
    if (input.offers.defined) {
      writer.writeCustom("offers", CustomScalarType.BINARY, input.offers.value)
    }
    if (input.optimus.defined) {
      writer.writeCustom("optimus", CustomScalarType.BINARY, input.optimus.value)
    }
    if (input.optimusShowBest.defined) {
      writer.writeCustom("optimusShowBest", CustomScalarType.BINARY, input.optimusShowBest.value)
    }
    if (input.paypalEmail.defined) {
      writer.writeString("paypalEmail", input.paypalEmail.value)
    }
    if (input.priceChangeModal.defined) {
      writer.writeCustom("priceChangeModal", CustomScalarType.BINARY, input.priceChangeModal.value)
    }
    // The six pushNotification flags are plain Booleans written with writeBoolean, and a defined
    // null is passed through as null.
    if (input.pushNotificationCart.defined) {
      writer.writeBoolean("pushNotificationCart", input.pushNotificationCart.value)
    }
    if (input.pushNotificationCheckout.defined) {
      writer.writeBoolean("pushNotificationCheckout", input.pushNotificationCheckout.value)
    }
    if (input.pushNotificationDroplist.defined) {
      writer.writeBoolean("pushNotificationDroplist", input.pushNotificationDroplist.value)
    }
    if (input.pushNotificationMarketing.defined) {
      writer.writeBoolean("pushNotificationMarketing", input.pushNotificationMarketing.value)
    }
    if (input.pushNotificationOffers.defined) {
      writer.writeBoolean("pushNotificationOffers", input.pushNotificationOffers.value)
    }
    if (input.pushNotificationStores.defined) {
      writer.writeBoolean("pushNotificationStores", input.pushNotificationStores.value)
    }
    // recentSearches is sent as one string value, not a list, so any structure inside it is left
    // to whoever fills the input.
    if (input.recentSearches.defined) {
      writer.writeString("recentSearches", input.recentSearches.value)
    }
    if (input.regCampaignInfo.defined) {
      writer.writeString("regCampaignInfo", input.regCampaignInfo.value)
    }
    if (input.reviewed.defined) {
      writer.writeString("reviewed", input.reviewed.value)
    }
    if (input.shareData.defined) {
      writer.writeCustom("shareData", CustomScalarType.BINARY, input.shareData.value)
    }
    if (input.smartDroplistFrequentlyViewed.defined) {
      writer.writeCustom("smartDroplistFrequentlyViewed", CustomScalarType.BINARY,
          input.smartDroplistFrequentlyViewed.value)
    }
    if (input.smartDroplistOptedIn.defined) {
      writer.writeCustom("smartDroplistOptedIn", CustomScalarType.BINARY, input.smartDroplistOptedIn.value)
    }
    // This is the last block. A field added to UserInfoInput also needs a matching block here,
    // because the serializer writes only the fields it names explicitly.
    if (input.tipsEnabled.defined) {
      writer.writeCustom("tipsEnabled", CustomScalarType.BINARY, input.tipsEnabled.value)
    }
    if (input.ugcAttribution.defined) {
      writer.writeCustom("ugcAttribution", CustomScalarType.BINARY, input.ugcAttribution.value)
    }
  }
}

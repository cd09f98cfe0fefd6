package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class PostRegistrationOptionsMarshaller(
  @JvmField val `input`: PostRegistrationOptions
) : InputFieldMarshaller {
  /**
   * Each field is written only when it is defined. Unflagged fields are left out of the
   * output entirely. Writes follow declaration order.
   */
  override fun marshal(writer: InputFieldWriter) {
    if (input.campaign.defined) {
      val campaign = input.campaign
      val xcampaign = campaign.value
      // The value is passed as is, so a flagged field with a null value is still written
      // under its key.
      writer.writeString("campaign", xcampaign)
    }
    if (input.countryCode.defined) {
      val countryCode = input.countryCode
      val xcountryCode = countryCode.value
      writer.writeString("countryCode", xcountryCode)
    }
    if (input.countryName.defined) {
      val countryName = input.countryName
      val xcountryName = countryName.value
      writer.writeString("countryName", xcountryName)
    }
    if (input.customEmailType.defined) {
      val customEmailType = input.customEmailType
      val xcustomEmailType = customEmailType.value
      writer.writeString("customEmailType", xcustomEmailType)
    }
    // Boolean fields (dontSendEmail, mobile, sendWelcomeReminder) go through writeBoolean. Every
    // String field goes through writeString.
    if (input.dontSendEmail.defined) {
      val dontSendEmail = input.dontSendEmail
      val xdontSendEmail = dontSendEmail.value
      writer.writeBoolean("dontSendEmail", xdontSendEmail)
    }
    if (input.honeyCampaign.defined) {
      val honeyCampaign = input.honeyCampaign
      val xhoneyCampaign = honeyCampaign.value
      writer.writeString("honeyCampaign", xhoneyCampaign)
    }
    if (input.languageCode.defined) {
      val languageCode = input.languageCode
      val xlanguageCode = languageCode.value
      writer.writeString("languageCode", xlanguageCode)
    }
    if (input.languageName.defined) {
      val languageName = input.languageName
      val xlanguageName = languageName.value
      writer.writeString("languageName", xlanguageName)
    }
    if (input.mobile.defined) {
      val mobile = input.mobile
      val xmobile = mobile.value
      writer.writeBoolean("mobile", xmobile)
    }
    if (input.referrerToken.defined) {
      val referrerToken = input.referrerToken
      val xreferrerToken = referrerToken.value
      writer.writeString("referrerToken", xreferrerToken)
    }
    if (input.sendWelcomeReminder.defined) {
      val sendWelcomeReminder = input.sendWelcomeReminder
      val xsendWelcomeReminder = sendWelcomeReminder.value
      writer.writeBoolean("sendWelcomeReminder", xsendWelcomeReminder)
    }
    if (input.visitorId.defined) {
      val visitorId = input.visitorId
      val xvisitorId = visitorId.value
      writer.writeString("visitorId", xvisitorId)
    }
  }
}

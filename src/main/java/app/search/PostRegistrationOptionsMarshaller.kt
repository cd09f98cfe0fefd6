package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller as a_2
import com.apollographql.apollo.api.internal.InputFieldWriter as b_2

class PostRegistrationOptionsMarshaller(
  @JvmField val `input`: PostRegistrationOptions
) : a_2 {
  /**
   * Each field is written only when its `b` flag is true. Unflagged fields are left out of the
   * output entirely. Writes follow declaration order.
   */
  override fun a(writer: b_2) {
    if (input.campaign.b) {
      val campaign = input.campaign
      val xcampaign = campaign.a
      // The value from `a` is passed as is, so a flagged field with a null value is still written
      // under its key.
      writer.a("campaign", xcampaign)
    }
    if (input.countryCode.b) {
      val countryCode = input.countryCode
      val xcountryCode = countryCode.a
      writer.a("countryCode", xcountryCode)
    }
    if (input.countryName.b) {
      val countryName = input.countryName
      val xcountryName = countryName.a
      writer.a("countryName", xcountryName)
    }
    if (input.customEmailType.b) {
      val customEmailType = input.customEmailType
      val xcustomEmailType = customEmailType.a
      writer.a("customEmailType", xcustomEmailType)
    }
    // Boolean fields (dontSendEmail, mobile, sendWelcomeReminder) go through writer.h. Every
    // String field goes through writer.a.
    if (input.dontSendEmail.b) {
      val dontSendEmail = input.dontSendEmail
      val xdontSendEmail = dontSendEmail.a
      writer.h("dontSendEmail", xdontSendEmail)
    }
    if (input.honeyCampaign.b) {
      val honeyCampaign = input.honeyCampaign
      val xhoneyCampaign = honeyCampaign.a
      writer.a("honeyCampaign", xhoneyCampaign)
    }
    if (input.languageCode.b) {
      val languageCode = input.languageCode
      val xlanguageCode = languageCode.a
      writer.a("languageCode", xlanguageCode)
    }
    if (input.languageName.b) {
      val languageName = input.languageName
      val xlanguageName = languageName.a
      writer.a("languageName", xlanguageName)
    }
    if (input.mobile.b) {
      val mobile = input.mobile
      val xmobile = mobile.a
      writer.h("mobile", xmobile)
    }
    if (input.referrerToken.b) {
      val referrerToken = input.referrerToken
      val xreferrerToken = referrerToken.a
      writer.a("referrerToken", xreferrerToken)
    }
    if (input.sendWelcomeReminder.b) {
      val sendWelcomeReminder = input.sendWelcomeReminder
      val xsendWelcomeReminder = sendWelcomeReminder.a
      writer.h("sendWelcomeReminder", xsendWelcomeReminder)
    }
    if (input.visitorId.b) {
      val visitorId = input.visitorId
      val xvisitorId = visitorId.a
      writer.a("visitorId", xvisitorId)
    }
  }
}

package app.search

import com.apollographql.apollo.api.Input

/**
 * All twelve fields default to Input.absent(). The marshaller checks that each field is defined before writing it.
 */
data class PostRegistrationOptions(
  val campaign: Input<String> = Input.absent(),
  val countryCode: Input<String> = Input.absent(),
  val countryName: Input<String> = Input.absent(),
  val customEmailType: Input<String> = Input.absent(),
  val dontSendEmail: Input<Boolean> = Input.absent(),
  val honeyCampaign: Input<String> = Input.absent(),
  val languageCode: Input<String> = Input.absent(),
  val languageName: Input<String> = Input.absent(),
  val mobile: Input<Boolean> = Input.absent(),
  val referrerToken: Input<String> = Input.absent(),
  val sendWelcomeReminder: Input<Boolean> = Input.absent(),
  val visitorId: Input<String> = Input.absent()
)

package app.search

import com.apollographql.apollo.api.Input as g_2

/**
 * All twelve fields default to g_2.absent(). The marshaller checks that each field is defined before writing it.
 */
data class PostRegistrationOptions(
  val campaign: g_2<String> = g_2.absent(),
  val countryCode: g_2<String> = g_2.absent(),
  val countryName: g_2<String> = g_2.absent(),
  val customEmailType: g_2<String> = g_2.absent(),
  val dontSendEmail: g_2<Boolean> = g_2.absent(),
  val honeyCampaign: g_2<String> = g_2.absent(),
  val languageCode: g_2<String> = g_2.absent(),
  val languageName: g_2<String> = g_2.absent(),
  val mobile: g_2<Boolean> = g_2.absent(),
  val referrerToken: g_2<String> = g_2.absent(),
  val sendWelcomeReminder: g_2<Boolean> = g_2.absent(),
  val visitorId: g_2<String> = g_2.absent()
)

package app.search

import com.apollographql.apollo.api.Input as g_2

/**
 * All twelve fields default to g_2.a(). The marshaller checks each field's `b` before writing it.
 */
data class PostRegistrationOptions(
  val campaign: g_2<String> = g_2.a(),
  val countryCode: g_2<String> = g_2.a(),
  val countryName: g_2<String> = g_2.a(),
  val customEmailType: g_2<String> = g_2.a(),
  val dontSendEmail: g_2<Boolean> = g_2.a(),
  val honeyCampaign: g_2<String> = g_2.a(),
  val languageCode: g_2<String> = g_2.a(),
  val languageName: g_2<String> = g_2.a(),
  val mobile: g_2<Boolean> = g_2.a(),
  val referrerToken: g_2<String> = g_2.a(),
  val sendWelcomeReminder: g_2<Boolean> = g_2.a(),
  val visitorId: g_2<String> = g_2.a()
)

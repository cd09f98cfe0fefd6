/*
 * Models a user profile parsed from JSON, in which userId is the only non-null property without a
 * default. Contact details, notification and email opt-in flags, savings and registration status
 * are all nullable.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key points fills gold, which becomes Gold() when the key is missing.
 */
@JsonClass(generateAdapter = true)
data class User(
  val userId: String,
  val email: String?,
  val firstName: String?,
  val lastName: String?,
  val imageUrl: String?,
  @Json(name = "points")
  val gold: Gold = Gold(),
  val countryCode: String? = null,
  val pushNotificationDroplist: Boolean?,
  val pushNotificationStores: Boolean?,
  val pushNotificationMarketing: Boolean?,
  val emailSubscribeAccountUpdates: Boolean?,
  val emailSubscribeDroplist: Boolean?,
  val emailSubscribeFeatures: Boolean?,
  val emailSubscribeInsiderDeals: Boolean?,
  val emailSubscribeStoreUpdates: Boolean?,
  val emailSubscribeFeedback: Boolean?,
  val recentSearches: String?,
  val referralToken: String?,
  val registerStatus: RegisterStatus?,
  val userSavings: UserSavings?
)

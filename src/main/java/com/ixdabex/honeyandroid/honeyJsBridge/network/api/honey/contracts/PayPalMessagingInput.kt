/*
 * Request payload whose five properties are all required; @Json maps the camelCase properties to
 * snake_case JSON keys such as country_code and identity_context.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPalMessagingInput(
  @Json(name = "recommendation_context")
  val recommendationContext: RecommendationContext,
  @Json(name = "country_code")
  val countryCode: String,
  val language: String,
  @Json(name = "identity_context")
  val identityContext: List<IdentityContext>,
  @Json(name = "application_context")
  val applicationContext: List<ApplicationContext>
)

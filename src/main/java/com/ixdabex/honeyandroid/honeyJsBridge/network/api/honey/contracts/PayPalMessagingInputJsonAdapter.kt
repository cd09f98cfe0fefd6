/*
 * Serializes PayPalMessagingInput to a JSON object and parses it back with Moshi, using the
 * snake_case key names. Each key is handed to a child adapter resolved in the constructor: one for
 * RecommendationContext, one String adapter shared by country_code and language, and list adapters
 * for the identity and application contexts. Parsing collects the values into nullable locals and
 * builds the object only after endObject, so every key must be present and non-null.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PayPalMessagingInputJsonAdapter(moshi: Moshi) :
  JsonAdapter<PayPalMessagingInput>() {
  /**
   * The key order here fixes the indices that selectName returns in fromJson, from 0 for
   * recommendation_context through 4 for application_context.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recommendation_context",
      "country_code", "language", "identity_context", "application_context")
  private val recommendationContextAdapter: JsonAdapter<RecommendationContext> =
      moshi.adapter(RecommendationContext::class.java, emptySet(), "recommendationContext")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryCode")
  /**
   * Types.newParameterizedType builds the List<IdentityContext> type, so Moshi returns a list
   * adapter for IdentityContext elements.
   */
  private val listOfIdentityContextAdapter: JsonAdapter<List<IdentityContext>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IdentityContext::class.java),
      emptySet(), "identityContext")
  private val listOfApplicationContextAdapter: JsonAdapter<List<ApplicationContext>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApplicationContext::class.java),
      emptySet(), "applicationContext")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PayPalMessagingInput").append(')') }

  override fun fromJson(reader: JsonReader): PayPalMessagingInput {
    var recommendationContext: RecommendationContext? = null
    var countryCode: String? = null
    var language: String? = null
    var identityContext: List<IdentityContext>? = null
    var applicationContext: List<ApplicationContext>? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins; a JSON null for
    // any known key throws at once.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          recommendationContext = recommendationContextAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("recommendationContext", "recommendation_context", reader)
        }
        1 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "country_code", reader)
        }
        2 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
        }
        3 -> {
          identityContext = listOfIdentityContextAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("identityContext", "identity_context", reader)
        }
        4 -> {
          applicationContext = listOfApplicationContextAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("applicationContext", "application_context", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue drop an unrecognized key together with its whole value, nested
          // objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in constructor-argument order, so when several are absent the error
    // names the first of them in this order.
    return PayPalMessagingInput(
      recommendationContext = recommendationContext ?: throw
          Util.missingProperty("recommendationContext", "recommendation_context", reader),
      countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code",
          reader),
      language = language ?: throw Util.missingProperty("language", "language", reader),
      identityContext = identityContext ?: throw Util.missingProperty("identityContext",
          "identity_context", reader),
      applicationContext = applicationContext ?: throw Util.missingProperty("applicationContext",
          "application_context", reader)
    )
  }

  /**
   * Writes all five keys in a fixed order; an empty list is written as an empty JSON array rather
   * than left out.
   */
  override fun toJson(writer: JsonWriter, value_: PayPalMessagingInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recommendation_context")
    recommendationContextAdapter.toJson(writer, value_.recommendationContext)
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("identity_context")
    listOfIdentityContextAdapter.toJson(writer, value_.identityContext)
    writer.name("application_context")
    listOfApplicationContextAdapter.toJson(writer, value_.applicationContext)
    writer.endObject()
  }
}

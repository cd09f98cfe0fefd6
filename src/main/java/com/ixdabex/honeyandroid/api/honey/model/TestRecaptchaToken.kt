/*
 * Wraps a token with optional settings, and counts it as expired only when the current time is
 * after the settings' expiration.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class TestRecaptchaToken(val token: String?, val settings: TestRecaptchaTokenSettings?) {

  // Evaluated once, on first access.
  val isExpired: Boolean by lazy {
    if (settings == null || settings.expiration == null) {
      false
    } else {
      Date().after(settings.expiration)
    }
  }
}

/*
 * SdataEvent carrying a checkout session id and a code that defaults to a fixed string when
 * omitted. The annotation asks Moshi to generate its JSON adapter.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class CreditCardAuthFailure(
    public val checkoutSessionId: String,
    public val code: String = "app030020",
) : SdataEvent() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreditCardAuthFailure) return false
    if (checkoutSessionId != other.checkoutSessionId) return false
    if (code != other.code) return false
    return true
  }

  /**
   * Combines exactly the two fields that equals compares, using the usual 31 multiplier, so equal
   * instances hash alike.
   */
  override fun hashCode(): Int {
    var result = checkoutSessionId.hashCode()
    result = 31 * result + code.hashCode()
    return result
  }

  override fun toString(): String =
      "CreditCardAuthFailure(checkout_session_id=$checkoutSessionId, code=$code)"
}

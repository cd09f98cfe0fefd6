/*
 * Request data holding a payout currency code, which defaults from the current country code.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import app.shared.util.country.CountryCode
import com.ixdabex.honeyandroid.api.honey.model.PayoutStoreInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetPayoutStoresReq(
  // Default currency is picked from the position of the current country in its enum
  public val currency: String = when (CountryCode.get().ordinal) {
    /**
     * Runs only when the caller passes no currency; the value stored is the chosen constant's type
     * string.
     */
    0 -> PayoutStoreInfo.PayoutCurrencyType.AUSTRALIAN_DOLLAR
    1 -> PayoutStoreInfo.PayoutCurrencyType.CANADIAN_DOLLAR
    /**
     * Five ordinals share the euro branch; any ordinal not listed here, including every value
     * above 8, falls to US dollar.
     */
    2, 3, 5, 6, 7 -> PayoutStoreInfo.PayoutCurrencyType.EURO
    4 -> PayoutStoreInfo.PayoutCurrencyType.RUPEE
    8 -> PayoutStoreInfo.PayoutCurrencyType.BRITISH_POUND
    else -> PayoutStoreInfo.PayoutCurrencyType.US_DOLLAR
  }.type
)

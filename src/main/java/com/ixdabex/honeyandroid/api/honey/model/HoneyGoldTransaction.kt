/*
 * Holds one gold transaction as read from JSON, with nested store, referred user and payout gifts.
 * When it is built it maps the raw type, onboardingStep and state strings onto enums by matching
 * each constant's string. It also works out formattedValue from value once.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass
import f.l.a.e.b.b

@JsonClass(generateAdapter = true)
data class HoneyGoldTransaction(
  val store: HoneyGoldStore?,
  val referredUser: HoneyGoldReferredUser?,
  val payoutGifts: List<HoneyGoldPayoutGift>,
  val transactionId: String,
  val state: String,
  val value: Int,
  val type: String,
  val created: Long,
  val onboardingStep: String?,
  val manualDescription: String?,
) {
  /**
   * firstOrNull gives null for any type string not listed below, so callers must handle an unknown
   * type.
   */
  val transactionType = GoldTransactionType.values().firstOrNull { it.type == type }
  /**
   * A null onboardingStep never matches, because every OnboardingType string is non-null, so
   * onboardingType is null then.
   */
  val onboardingType = OnboardingType.values().firstOrNull { it.type == onboardingStep }
  val transactionState = State.values().firstOrNull { it.state == state }
  val formattedValue = b.n1(value)

  /**
   * Each constant's string equals its name. The match on state is exact and case-sensitive, so
   * "pending" gives a null transactionState.
   */
  enum class State(val state: String) {
    FOR_REVIEW("FOR_REVIEW"),
    LOCKED("LOCKED"),
    MISSING("MISSING"),
    PENDING("PENDING"),
    REJECTED("REJECTED"),
    ;

    companion object
  }

  enum class GoldTransactionType(val type: String) {
    AFFILIATE("AFFILIATE"),
    CHECKOUT("CHECKOUT"),
    MANUAL("MANUAL"),
    ONBOARDING("ONBOARDING"),
    PAYOUT("PAYOUT"),
    REFERRAL("REFERRAL"),
    OFFER_PRODUCT("OFFER_PRODUCT"),
    OFFER("OFFER"),
    OFFERS_LEGACY("OFFERS_LEGACY"),
    ;

    companion object
  }

  enum class OnboardingType(val type: String) {
    REGISTRATION("REGISTRATION"),
    DEMO("DEMO"),
    VIDEO("VIDEO"),
    GUEST_FIND_SAVINGS_REGISTRATION("GUEST_FIND_SAVINGS_REGISTRATION"),
    FIRST_PURCHASE("FIRST_PURCHASE"),
    ;

    companion object
  }
}

/*
 * Plain referral details; both fields default to null when omitted.
 */
package app.search

data class Referrer(
  val id: String? = null,
  val referralToken: String? = null,
)

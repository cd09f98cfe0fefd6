/*
 * Enum of account link states read from GraphQL, with UNKNOWN__ absorbing any raw value not listed
 * here.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

/**
 * Values: CREATED, LINKED, LOGGED_IN
 */
enum class AccountLinkState(
  override val rawValue: String,
) : EnumValue {
  CREATED("CREATED"),
  LINKED("LINKED"),
  LOGGED_IN("LOGGED_IN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * An unmatched string such as "PENDING" returns UNKNOWN__ rather than throwing.
     */
    fun fromRawValue(rawValue: String): AccountLinkState = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

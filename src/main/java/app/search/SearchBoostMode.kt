package app.search

import com.apollographql.apollo.api.EnumValue

/**
 * rawValue is the string written for a constant, and here it equals the constant's name.
 */
public enum class SearchBoostMode(
  override val rawValue: String,
) : EnumValue {
  BOOST("BOOST"),
  FILTER("FILTER"),
  /**
   *  Fallback enum for when a new enum value was returned by the server and the current client
   * version doesn't know about it yet.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object
}

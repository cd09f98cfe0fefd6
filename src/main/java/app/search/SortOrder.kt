package app.search

import com.apollographql.apollo.api.EnumValue

/**
 * Sort order
 *
 * Values: BESTDEAL, DATE, EXPIRINGSOON, MOST_TIME_REMAINING, PRICEHITOLO, PRICELOTOHI,
 * RECENTLYADDED
 */
enum class SortOrder(
  override val rawValue: String,
) : EnumValue {
  BESTDEAL("BESTDEAL"),
  DATE("DATE"),
  EXPIRINGSOON("EXPIRINGSOON"),
  MOST_TIME_REMAINING("MOST_TIME_REMAINING"),
  PRICEHITOLO("PRICEHITOLO"),
  PRICELOTOHI("PRICELOTOHI"),
  RECENTLYADDED("RECENTLYADDED"),
  /**
   * Not a documented sort order; keep it out of any list of user-selectable sorts.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object
}

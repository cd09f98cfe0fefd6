/*
 * Lists follow and unfollow actions as GraphQL enum values with raw strings.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

enum class FollowAction(override val rawValue: String) : EnumValue {
  FOLLOW("FOLLOW"),
  UNFOLLOW("UNFOLLOW"),
  UNKNOWN__("UNKNOWN__");

  companion object
}

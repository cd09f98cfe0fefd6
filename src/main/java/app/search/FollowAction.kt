package app.search

import com.apollographql.apollo.api.EnumValue as c_2

/**
 * Each constant's rawValue equals its name, UNKNOWN__ included.
 */
enum class FollowAction(override val rawValue: String) : c_2 {
  FOLLOW("FOLLOW"),
  UNFOLLOW("UNFOLLOW"),
  UNKNOWN__("UNKNOWN__");

  companion object
}

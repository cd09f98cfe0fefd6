/*
 * Enum of what UserFollowInput.type can name: a store, a store category or a tag.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

/**
 * Values: STORE, STORE_CATEGORY, TAG
 */
enum class FollowType(
  override val rawValue: String,
) : EnumValue {
  STORE("STORE"),
  STORE_CATEGORY("STORE_CATEGORY"),
  TAG("TAG"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object
}

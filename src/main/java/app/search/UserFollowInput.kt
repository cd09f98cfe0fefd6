/*
 * Holds one follow request. Only action is wrapped in Input and may be left undefined, while type
 * and values are plain parameters, so every instance carries a follow kind and a list of strings.
 */
package app.search

import com.apollographql.apollo.api.Input

/**
 * Input object for following tags, stores, or store categories
 */
class UserFollowInput(
  val action: Input<FollowAction>,
  val type: FollowType,
  val values: List<String>,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserFollowInput) return false

    if (action != other.action) return false
    if (type != other.type) return false
    // Lists compare by contents and order, so the same strings in a different order make the
    // inputs unequal.
    if (values != other.values) return false

    return true
  }

  override fun hashCode(): Int {
    var result = action.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + values.hashCode()
    return result
  }

  override fun toString(): String = "UserFollowInput(action=$action, type=$type, values=$values)"
}

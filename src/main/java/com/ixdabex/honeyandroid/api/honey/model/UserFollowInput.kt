/*
 * Pairs a FOLLOW or UNFOLLOW action with a STORE or TAG target type and a list of string values;
 * none of the three fields is nullable.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserFollowInput(
    val action: UserFollowAction,
    val type: UserFollowType,
    val values: List<String>
) {
    enum class UserFollowAction {
        FOLLOW, UNFOLLOW
    }

    enum class UserFollowType {
        STORE,
        TAG
    }
}

package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * app000110
 */
@JsonClass(generateAdapter = true)
data class AppStoreFollow(
    /**
     * The user action behind the event.
     */
    val action: Action? = null,

    /**
     * Indicates whether the store was followed or unfollowed.
     */
    val action_type: ActionType? = null,

    val store: SdataEvent.SdataStore,

    /**
     * Whether or not the user is following the store.
     */
    val user_following: Boolean? = null,

    val sub_src: String? = null,

    // region override defaults:
    val code: String = "app000110",
    // endregion override defaults
) : SdataEvent() {
    enum class Action {
        @Json(name = "click")
        CLICK,

        @Json(name = "show")
        SHOW
    }

    /**
     * Serialised as "follow" or "unfollow". A missing action_type stays null rather than picking
     * either value.
     */
    enum class ActionType {
        @Json(name = "follow")
        FOLLOW,

        @Json(name = "unfollow")
        UNFOLLOW
    }
}

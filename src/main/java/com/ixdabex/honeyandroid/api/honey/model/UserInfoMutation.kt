/*
 * Holds an optional update to a user's profile, notification flags, email subscriptions and recent
 * searches. Every property is nullable and defaults to null, so a caller sets only the fields it
 * means to change.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

/**
 * Moshi finds the adapter for this class by its name, UserInfoMutationJsonAdapter. The JSON keys
 * are the property names as written, underscores included.
 */
@JsonClass(generateAdapter = true)
data class UserInfoMutation (
        val firstName: String? = null,
        val lastName: String? = null,
        val imageUrl: String? = null,
        var pushNotificationDroplist: Boolean? = null,
        var pushNotificationStores: Boolean? = null,
        var pushNotificationMarketing: Boolean? = null,
        var emailSubscribe_accountUpdates: Boolean? = null,
        var emailSubscribe_droplist: Boolean? = null,
        var emailSubscribe_features: Boolean? = null,
        var emailSubscribe_insiderDeals: Boolean? = null,
        var emailSubscribe_storeUpdates: Boolean? = null,
        var emailSubscribeFeedback: Boolean? = null,
        val recentSearches: String? = null
)

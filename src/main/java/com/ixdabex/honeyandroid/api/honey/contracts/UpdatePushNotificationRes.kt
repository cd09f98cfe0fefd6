/*
 * Holds four optional Boolean settings, each null by default, that Moshi maps to JSON through a
 * generated adapter.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePushNotificationRes(
        val pushNotificationDroplist: Boolean? = null,
        val pushNotificationStores: Boolean? = null,
        val pushNotificationMarketing: Boolean? = null,
        val emailSubscribeNewsOffers: Boolean? = null
)

/*
 * Request body that pairs a required user ID with required push notification preference input.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.PushNotificationPreferencesInput
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePushNotificationReq(
		val userId: String,
		val info: PushNotificationPreferencesInput,
)

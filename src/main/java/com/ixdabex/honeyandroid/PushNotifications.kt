package com.ixdabex.honeyandroid

import com.ixdabex.honeyandroid.api.honey.model.PushNotificationInfo
import com.ixdabex.honeyandroid.api.honey.model.PushNotificationInfoJsonAdapter
import com.squareup.moshi.Moshi

/** Reads a push's extraDataJson payload; null when it is empty or does not parse. */
internal fun parsePushNotificationInfo(json: String): PushNotificationInfo? =
    if (json.isEmpty()) null
    else try {
        PushNotificationInfoJsonAdapter(Moshi.Builder().build()).fromJson(json)
    } catch (e: Exception) {
        null
    }

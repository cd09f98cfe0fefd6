/*
 * Holds four cookie values and renders them as one URL-encoded ts cookie, writing the two nullable
 * parts as empty.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonClass
import java.net.URLEncoder

/**
 * Cookie data under the key "ts".
 *
 * Stringified, result will look like:
 * "ts=vr%3D...%3Bvt%3D...%3BvreXpYrS%3D...%3BvteXpYrS%3D..."
 */
@JsonClass(generateAdapter = true)
data class CreditPresentmentCookie(
    val vr: String,
    val vt: String,
    val vreXpYrS: String?,
    val vteXpYrS: String?,
) {

    override fun toString(): String {
        val cookieValue = "vr=$vr;vt=$vt;" +
            "vreXpYrS=${vreXpYrS ?: ""}" +
            ";vteXpYrS=${vteXpYrS ?: ""}"
        // Example: vr=a, vt=b and both nullable parts null give
        // ts=vr%3Da%3Bvt%3Db%3BvreXpYrS%3D%3BvteXpYrS%3D.
        val encoded = URLEncoder.encode(cookieValue, "utf-8");
        return "ts=$encoded"
    }
}

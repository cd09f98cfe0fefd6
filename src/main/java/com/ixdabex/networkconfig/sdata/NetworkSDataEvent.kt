/*
 * Defines a base type for event payloads whose shared fields are filled with device, locale and
 * time defaults when each event is built, plus nested data classes that Moshi serializes via
 * generated adapters. Subclasses supply only a code. Call setVersion before creating events,
 * because the version default is read at construction.
 */
package com.ixdabex.networkconfig.sdata

import android.os.Build
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * Defaults run per instance, so client_ts records construction time in milliseconds and user_agent
 * becomes an empty string when the http.agent property is unset.
 */
@Suppress("PropertyName")
abstract class NetworkSDataEvent(
    var client_ts: Long = System.currentTimeMillis(),
    var device_id: String = "",

    /**
     * User is logged in
     */
    var is_logged_in: Boolean = false,
    var language: String = Locale.getDefault().toString(),
    var mobile: Mobile = Mobile(),
    var os: OperatingSystem = OperatingSystem(),
    var platform: String = "android",
    var referrer_url: String? = null,
    var session_id: Long = 0,
    var src: String? = null,
    var version: String? = defaultVersion,
    var visitor_id: String? = null,
    var campaign: Campaign? = null,
    var user_agent: String = System.getProperty("http.agent") ?: "",
    var user_id: String? = null
) {

    /**
     * Code identifying the event.
     */
    abstract val code: String

    companion object {
        /**
         * Stays null until setVersion runs; events already built keep their earlier value.
         */
        private var defaultVersion: String? = null

        /**
         * The app version that events created afterwards carry.
         */
        fun setVersion(version: String) {
            defaultVersion = version
        }
    }

    /**
     * device_model joins manufacturer and model with one space.
     */
    @JsonClass(generateAdapter = true)
    data class Mobile(
        var device_model: String = "${Build.MANUFACTURER} ${Build.MODEL}",
        var hardware_ad_id: String = "",
        var instance_id: Long = 0,
        var mobile_install_id: String = "",
        var previous_screen: String? = "",
        var screenview_id: Long? = 0,
        var attribution_id: String? = null,
        var attribution_name: String? = null,
        var screen_width: Int? = null,
        var screen_height: Int? = null,
        var user_selected_region: String? = null
    )

    /**
     * An empty string replaces a null release.
     */
    @JsonClass(generateAdapter = true)
    data class OperatingSystem(
        val name: String = "Android",
        val version: String = Build.VERSION.RELEASE ?: ""
    )

    @JsonClass(generateAdapter = true)
    data class Campaign(val id: String?)

    @JsonClass(generateAdapter = true)
    data class SdataStore(
        val id: String?,
        val name: String? = null,
        val num_coupons: Int? = null
    )
}

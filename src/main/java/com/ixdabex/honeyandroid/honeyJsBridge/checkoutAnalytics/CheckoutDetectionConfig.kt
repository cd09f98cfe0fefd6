package com.ixdabex.honeyandroid.honeyJsBridge.checkoutAnalytics

/**
 * Class to store the configuration for checkout detection
 */

internal object CheckoutDetectionConfig {
    var enabled: Boolean = false
    var isLoggedIn: Boolean = false
    var appVersion: String? = null
    var sessionId: Long? = null
    var deviceId: String? = null
    /**
     * Process-wide shared state; every coordinator overwrites storeId on construction, so the last
     * one created wins.
     */
    var storeId: String? = null
}

/*
 * Holds boolean page flags parsed from upper-case JSON keys and derives gated views of them. Raw
 * flags stay nullable and default to false when absent. The find-savings views also depend on
 * findSavingsEnabled, which is a body property rather than a constructor field, so it has to be
 * set after construction. A global analytics flag can force it on.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import app.perf.log.AnalyticsContext
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageDetectionResult (

    @Json(name = "FIND_SAVINGS") internal val _findSavings: Boolean? = false,
    @Json(name = "PRODUCT") val product: Boolean? = false,
    @Json(name = "CHECKOUT_CONFIRM") val checkoutConfirm: Boolean? = false,
    @Json(name = "PAYMENTS") val payments: Boolean? = false,
    @Json(name = "IS_FS_COMPATIBLE") internal val _findSavingsCompatible	: Boolean? = false,
    @Json(name = "SHOPIFY_FIND_SAVINGS") internal val _shopifyFindSavings	: Boolean? = false,
    @Json(name = "CART_PRODUCT") val cartProduct : Boolean? = false,

    @Transient val pageDetectionAvailable: Boolean? = true,

    ) {
    /**
     * A null or false raw flag gives false, and so does a null compatibility value. For example,
     * true, enabled and null compatibility gives false here, while findSavingsCompatible would
     * report true.
     */
    val findSavings: Boolean
        get() = _findSavings?.let { it && findSavingsEnabled && _findSavingsCompatible == true } ?: false

    /**
     * Only an explicit false means incompatible; a missing (null) value counts as compatible.
     */
    val findSavingsCompatible: Boolean
        get() = _findSavingsCompatible == true || _findSavingsCompatible == null

    @Transient
    private var _findSavingsEnabled: Boolean = false

    /**
     * When the global force flag is set, this reads true regardless of what was last assigned.
     */
    var findSavingsEnabled: Boolean
        get() = if (AnalyticsContext.forceEnabled) true else _findSavingsEnabled
        set(value) {
            _findSavingsEnabled = value
        }
    val shopifyFindSavings: Boolean
        get() = _shopifyFindSavings?.let { it && findSavingsEnabled  } ?: false

    /**
     * Checks neither compatibility nor the enabled switch, so this can be true while findSavings
     * and shopifyFindSavings are false.
     */
    val isFindSavingsPage: Boolean
        get() = _findSavings ==  true || _shopifyFindSavings  == true
}

/*
 * Lists the kinds of analytics message the page's script can report.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.checkoutAnalytics

import androidx.annotation.Keep

@Keep
enum class JSMessageAnalyticsType {
    REPORT_EVENT,
    REPORT_ERROR,
    REPORT_LOG,
    REPORT_INITIALIZED,
    UNKNOWN
}

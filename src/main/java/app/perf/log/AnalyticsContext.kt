package app.perf.log

/** Process-wide switches that decide which fields the analytics events carry. */
class AnalyticsContext {
    companion object {
        @JvmField
        var INSTANCE: AnalyticsContext? = null

        @JvmStatic
        var shouldIncludeLocationFields: Boolean = true

        @JvmStatic
        var shouldIncludeAllStoreFields: Boolean = false

        @JvmStatic
        var allStoresEnabled: Boolean = false

        var forceEnabled: Boolean = false
        var findSavingsForced: Boolean = false
        var clientFrameworkVersion: String? = null
        var clientName: String? = null
        var appVersion: String = ""
        @JvmField var webViewVersion: String? = null
        var androidWebView: String? = null
        var browserVersion: String? = null
    }
}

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
    }
}

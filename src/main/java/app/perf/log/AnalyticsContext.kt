package app.perf.log

/** Process-wide switches that decide which fields the analytics events carry. */
class AnalyticsContext {
    /** Places a user in 0..99 for a monitor: a hash of the user id, the monitor's seed and the salt. */
    fun hashPopulation(userId: String, seed: String, salt: String): Int {
        val digest = java.security.MessageDigest.getInstance("SHA-256").digest("$seed:$salt:$userId".toByteArray())
        return java.nio.ByteBuffer.wrap(digest).int.mod(100)
    }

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

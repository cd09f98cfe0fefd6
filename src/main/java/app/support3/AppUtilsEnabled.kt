package app.support3

/**
 * The app's own flag out of the R8-merged AppUtils.kt, which stays out of the build (its other
 * members copy library internals): true until the pay-in-four dialog was offered once.
 */
class AppUtils {
    companion object {
        @JvmField
        var enabled: Boolean = true
    }
}

package app.repository

object ApiConfig {
    /**
     * The compared literals differ, so this is always "mobile_app".
     */
    val appSource = if ("production" == "staging") "mobile_app-staging" else "mobile_app"
    /**
     * Likewise always empty.
     */
    val sdataSuffix = if ("sdataDefault" == "sdataTest") "-test" else ""
}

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

    /** Base URLs of the app's backends (GraphQL/REST API, events, CDN, checkout service), read when each client is built. */
    var apiBaseUrl = "https://d.acme-shopping.example/"
    var sdataBaseUrl = "https://s.acme-shopping.example/"
    var cdnBaseUrl = "https://cdn.acme-shopping.example/"
    var cdnStagingBaseUrl = "https://cdn-staging.acme-shopping.example/"
    var vimBaseUrl = "https://v.shopping-service.example/"
}

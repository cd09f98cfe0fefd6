package app.support

/** Holds the signed-in user's access token, sent as the Authorization header to the app's API. */
object b0_2 {
    @JvmField
    var c: String? = null
}

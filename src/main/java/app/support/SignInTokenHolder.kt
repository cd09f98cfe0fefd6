package app.support

/** Holds the signed-in user's access token, sent as the Authorization header to the app's API. */
object SignInTokenHolder {
    @JvmField
    var token: String? = null
}

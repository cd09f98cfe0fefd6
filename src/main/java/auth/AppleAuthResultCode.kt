package auth

/** The authorization code of an Apple sign-in result. */
val AppleAuthResult.authCode: String get() = code

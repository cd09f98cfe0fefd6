package app.auth

/** The signed-in user's API tokens, set by UserRepository on sign-in and cleared on sign-out. */
var accessToken: String? = null
var refreshToken: String? = null

/** Present while a non-headless session is signed in. */
var authHolder: AuthHolder? = null

class AuthHolder(val accessToken: String)

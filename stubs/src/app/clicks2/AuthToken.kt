// Stand-in for Facebook Login's access token (a sign-in service, built into the app under this
// name): nobody is ever signed in, so there is no current token.
package app.clicks2

import java.util.Date

class AuthToken(@JvmField val expires: Date) {
    companion object {
        fun getCurrent(): AuthToken? = null
    }
}

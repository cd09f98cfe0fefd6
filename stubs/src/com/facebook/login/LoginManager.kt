// Stand-in for Facebook Login's LoginManager and LoginResult (a sign-in service).
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {
    /** There is never a session to end. */
    fun logOut() {}

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

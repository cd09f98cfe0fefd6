// Stand-in for Facebook Login's login manager, request and configuration (a sign-in service,
// built into the app under these names): the members the app calls; no login ever starts.
package app.clicks

import android.app.Activity

class LoginConfig(val permissions: Collection<*>)

class RequestManager {
    class Request(val config: LoginConfig)

    /** Callback type of the login flow; the app's shared callback adapter carries it, nothing calls it. */
    interface Listener
}

class LoginResultHandler private constructor() {
    class ActivityDelegate(val activity: Activity)

    fun createLoginRequest(config: LoginConfig) = RequestManager.Request(config)

    /** No login screen ever answers here. */
    fun startLogin(delegate: ActivityDelegate, request: RequestManager.Request) {}

    companion object {
        const val TAG = "LoginResultHandler"
        private val instance = LoginResultHandler()

        fun getInstance() = instance

        fun isPublishPermission(permission: String?) =
            permission != null && (permission.startsWith("publish") || permission.startsWith("manage"))
    }
}

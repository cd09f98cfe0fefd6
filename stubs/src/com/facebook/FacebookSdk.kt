// Stand-in for Facebook Login (a sign-in service): the classes and members the app calls; nobody is ever signed in.
package com.facebook

import android.content.Intent

open class FacebookException(message: String? = null) : RuntimeException(message)

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

class AccessToken(val token: String, val userId: String)

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        /** No login activity ever answers here, so results are never handled. */
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
        }
    }
}

object FacebookSdk {
    @JvmStatic
    var autoLogAppEventsEnabled = false

    var dataProcessingOptions: Array<String> = emptyArray()
        private set

    @JvmStatic
    fun setDataProcessingOptions(options: Array<String>, country: Int, state: Int) {
        dataProcessingOptions = options
    }
}

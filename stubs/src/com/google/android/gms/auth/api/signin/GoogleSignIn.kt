// Stand-in for Google Sign-In (play-services-auth, a sign-in service): the client's calls only; nobody is ever signed in.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    /** Status code of a sign-in the user cancelled. */
    const val SIGN_IN_CANCELLED = 12501

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity, options)

    /** The stand-in never signs in: every result reads as cancelled. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        Tasks.forException(ApiException(Status(SIGN_IN_CANCELLED)))
}

class GoogleSignInClient(val activity: Activity, val options: GoogleSignInOptions) {
    /** An intent that comes straight back to the caller; no account chooser exists here. */
    val signInIntent: Intent get() = Intent(GoogleSignInClient::class.java.name)

    fun signOut(): Task<Void?> = Tasks.forResult(null)
}

class GoogleSignInAccount(val email: String?, val idToken: String?)

class GoogleSignInOptions private constructor(val requestEmail: Boolean, val idTokenClientId: String?) {
    class Builder(options: GoogleSignInOptions) {
        private var email = options.requestEmail
        private var clientId = options.idTokenClientId
        fun requestEmail() = apply { email = true }
        fun requestIdToken(serverClientId: String) = apply { clientId = serverClientId }
        fun build() = GoogleSignInOptions(email, clientId)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(false, null)
    }
}

/*
 * Defines what an implementer must provide to run a reCAPTCHA check and receive its outcome, along
 * with static helpers that drive it. verifyActionWithRecaptcha runs the check through the Play
 * services client using the handle the callback holds, so setHandle needs a non-null handle first.
 * For the challenge screen, createIntent builds the intent for RecaptchaV2ChallengeActivity, and
 * dispatchResult turns the returned intent into a success or a failure call.
 */
package app.ui.common2

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import logging.Logger2
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.login.recaptcha.RecaptchaV2ChallengeActivity
import com.google.android.gms.recaptcha.RecaptchaActionType
import recaptcha.RecaptchaClientFactory
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaAction as RecaptchaRequest
import com.google.android.gms.tasks.TaskExecutors

interface RecaptchaCallback {

    /**
     * Each action carries the name sent with the check and through the challenge intent; ERROR is
     * the fallback when no name matches.
     */
    enum class RecaptchaAction(val actionName: String) {
        LOGIN("android_login"),
        REGISTRATION("android_create_account"),
        PASSWORD_RESET("android_password_reset"),
        ERROR("Error happened before an Action was selected.");

        companion object {
            @JvmStatic
            fun from(action: String?): RecaptchaAction {
                // Matching is on actionName, not on the constant's name: "android_login" gives
                // LOGIN, while "LOGIN", null or a blank string give ERROR.
                return if (action.isNullOrBlank()) {
                    ERROR
                } else {
                    values().find { it.actionName == action } ?: ERROR
                }
            }
        }
    }

    /**
     * The current [RecaptchaHandle], or null when none is available.
     */
    val handle: RecaptchaHandle?

    /** Stores the [RecaptchaHandle]. */
    fun setHandle(handle: RecaptchaHandle?)

    /**
     * dispatchResult calls this with the keys recaptcha_token and recaptcha_failed_token.
     */
    fun onRecaptchaSuccess(action: RecaptchaAction, params: Map<String, String>)

    fun onRecaptchaSuccessLinked(
        action: RecaptchaAction,
        params: LinkedHashMap<String, String>
    )

    /**
     * verifyActionWithRecaptcha calls this with null params when no handle is stored.
     */
    fun onRecaptchaFailed(action: RecaptchaAction, params: Map<String, String>?)

    /** Called when the challenge result carries no token or no known action. */
    fun onRecaptchaFailedWithoutToken(action: RecaptchaAction)

    /**
     * Helpers for launching the reCAPTCHA challenge and handling its result.
     */
    object RecaptchaUtils {

        @JvmStatic
        fun createIntent(
            originalFragment: Fragment,
            recaptchaAction: RecaptchaAction,
            originalFailedRecaptchaToken: String?
        ): Intent? {
            // Returns null when the fragment has no context, so callers must handle a missing
            // intent.
            val context = originalFragment.context ?: return null
            val baseUrl = "https://www.shop-rewards.example"
            val url = "$baseUrl/mobile/recaptcha"
            val title = context.resources.getString(R.string.recaptcha_verification_v2_challenge_title)
            return Intent(originalFragment.context, RecaptchaV2ChallengeActivity::class.java).apply {
                // dispatchResult reads recaptchaAction and failedRecaptchaToken back under these
                // same keys, plus token, so the result intent needs to carry them.
                putExtra("url", url)
                putExtra("title", title)
                putExtra("recaptchaAction", recaptchaAction.actionName)
                putExtra("failedRecaptchaToken", originalFailedRecaptchaToken)
            }
        }

        @JvmStatic
        fun isRecaptchaError(message: String?): Boolean {
            // This is a case-sensitive substring test, and a null message gives false.
            val isRecaptchaError = message?.contains("session validation") == true
            if (isRecaptchaError) {
                Logger2.log("isRecaptchaError :: Resource.message: $message")
            }
            return isRecaptchaError
        }

        @JvmStatic
        fun dispatchResult(recaptchaCallback: RecaptchaCallback, data: Intent) {
            val recaptchaAction = data.getStringExtra("recaptchaAction")
            // Missing extras become empty strings, so an absent token is treated like a blank one.
            val recaptchaToken = data.getStringExtra("token") ?: ""
            val failedRecaptchaToken = data.getStringExtra("failedRecaptchaToken") ?: ""
            val action = RecaptchaAction.from(recaptchaAction)
            // For example, "android_login" with no token calls
            // onRecaptchaFailedWithoutToken(LOGIN), while an unknown action with a token calls it
            // with ERROR.
            if (recaptchaToken.isBlank() || action == RecaptchaAction.ERROR) {
                recaptchaCallback.onRecaptchaFailedWithoutToken(action)
            } else {
                val params = mapOf("recaptcha_token" to recaptchaToken, "recaptcha_failed_token" to failedRecaptchaToken)
                if ("release" == "devRelease") {
                    recaptchaCallback.onRecaptchaSuccess(action, params.toMutableMap())
                } else {
                    recaptchaCallback.onRecaptchaSuccess(action, params)
                }
            }
        }

        @JvmStatic
        fun showFailureToast(fragment: Fragment, recaptchaAction: RecaptchaAction) {
            // ERROR falls through to the generic failure message.
            val messageId = when (recaptchaAction) {
                RecaptchaAction.LOGIN -> R.string.recaptcha_verification_v2_failed_login
                RecaptchaAction.REGISTRATION -> R.string.recaptcha_verification_v2_failed_registration
                RecaptchaAction.PASSWORD_RESET -> R.string.recaptcha_verification_v2_failed_reset_password
                else -> R.string.recaptcha_verification_v2_failed_perform_action
            }
            val activity = fragment.activity
            // Nothing is posted unless the fragment has an activity, and the first runnable also
            // needs a context.
            if (activity != null && fragment.context != null) {
                activity.runOnUiThread(ToastRunnable(fragment.context!!, activity, messageId))
            }
            activity?.runOnUiThread(FailureRunnable(activity, messageId))
        }

        /** The name the merged click handlers call. */
        @JvmStatic
        fun verifyAction(fragmentActivity: FragmentActivity, recaptchaAction: RecaptchaAction, callback: RecaptchaCallback) =
            verifyActionWithRecaptcha(fragmentActivity, recaptchaAction, callback)

        @JvmStatic
        fun verifyActionWithRecaptcha(
            fragmentActivity: FragmentActivity,
            recaptchaAction: RecaptchaAction,
            callback: RecaptchaCallback
        ) {
            // If no handle is stored, the failure is reported with null params and no client is
            // created.
            val handle = callback.handle
            if (handle == null) {
                Logger2.log(
                    "verifyActionWithRecaptcha (action = ${recaptchaAction.actionName}) called" +
                        " and the RecaptchaHandle was null"
                )
                callback.onRecaptchaFailed(recaptchaAction, null)
                return
            }
            val recaptchaClient = RecaptchaClientFactory.create(fragmentActivity)
            // The request uses the action type "other" and passes actionName as its custom action
            // name.
            val task = recaptchaClient.execute(
                handle, RecaptchaRequest(RecaptchaActionType("other"), recaptchaAction.actionName, Bundle(), "")
            )
            // Success goes to RecaptchaSuccessListener on the main thread, and failure goes to
            // CheckoutDialogController; both are given the same action and callback.
            task.addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                RecaptchaSuccessListener(recaptchaAction, callback)
            )
            task.addOnFailureListener(
                CheckoutDialogController(fragmentActivity, recaptchaAction, callback)
            )
        }
    }
}

package app.ui.common2

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.recaptcha.RecaptchaResultData
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import logging.Logger2

/** A verified action hands its token to the callback. */
class RecaptchaSuccessListener(
    private val action: RecaptchaCallback.RecaptchaAction,
    private val callback: RecaptchaCallback,
) : OnSuccessListener<RecaptchaResultData> {
    override fun onSuccess(result: RecaptchaResultData) {
        callback.onRecaptchaSuccessLinked(action, linkedMapOf("recaptcha_token" to result.tokenResult))
    }
}

/** A verification that failed reports the action as failed, with no params. */
class CheckoutDialogController(
    private val activity: FragmentActivity,
    private val action: RecaptchaCallback.RecaptchaAction,
    private val callback: RecaptchaCallback,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger2.log("reCAPTCHA ${action.actionName} failed: ${e.message}")
        callback.onRecaptchaFailed(action, null)
    }
}

/** Shows the failure message while the activity is still there. */
class ToastRunnable(private val context: Context, private val activity: Activity, private val messageId: Int) : Runnable {
    override fun run() {
        if (!activity.isFinishing) Toast.makeText(context, messageId, Toast.LENGTH_LONG).show()
    }
}

/** Logs the failure shown to the user. */
class FailureRunnable(private val activity: Activity, private val messageId: Int) : Runnable {
    override fun run() {
        Logger2.log("reCAPTCHA failure: ${activity.getString(messageId)}")
    }
}

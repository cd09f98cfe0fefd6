package recaptcha

import android.app.Activity
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaClient

/** Gives the reCAPTCHA client of an activity. */
object RecaptchaClientFactory {
    @JvmStatic
    fun create(activity: Activity): RecaptchaClient = Recaptcha.getClient(activity)
}

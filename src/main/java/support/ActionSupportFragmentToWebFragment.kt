/*
 * Directions from the support screen to the web screen, packing URL, title and recaptcha fields
 * into a new Bundle each time arguments is read.
 */
package support

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

/**
 * Defaults are literal text: a single space for url and title, and the word null for both
 * recaptcha fields.
 */
data class ActionSupportFragmentToWebFragment(val url: String = " ", val title: String = " ", val recaptchaAction: String? = "null", val failedRecaptchaToken: String? = "null") : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        this.putString("url", this@ActionSupportFragmentToWebFragment.url)
        this.putString("title", this@ActionSupportFragmentToWebFragment.title)
        this.putString("recaptchaAction", this@ActionSupportFragmentToWebFragment.recaptchaAction)
        this.putString("failedRecaptchaToken", this@ActionSupportFragmentToWebFragment.failedRecaptchaToken)
    }

    override val actionId: Int get() = R.id.action_support_fragment_to_web_fragment
}

/*
 * Navigation action from the profile to the web screen, putting all four values into the bundle
 * under their own names.
 */
package profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

data class WebNavAction(
    val url: String = " ",
    val title: String = " ",
    val recaptchaAction: String? = "null",
    val failedRecaptchaToken: String? = "null") : NavDirections {

    override val actionId: Int get() {
        return R.id.action_profile_fragment_to_web_fragment
    }

    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("url", url)
            putString("title", title)
            putString("recaptchaAction", recaptchaAction)
            putString("failedRecaptchaToken", failedRecaptchaToken)

        }
    }
}

/*
 * Navigation action from the legal screen to the web screen that carries a URL, a title and two
 * optional strings.
 */
package app.legal

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

data class ActionLegalFragmentToWebFragment(
    val url: String = " ",
    val title: String = " ",
    val recaptchaAction: String? = "null",
    val failedRecaptchaToken: String? = "null"
) : NavDirections {
  override val actionId: Int get() = R.id.action_legal_fragment_to_web_fragment

  /**
   * Each read builds a new Bundle with all four fields stored under keys named after their
   * properties, so the nullable two can be stored as null.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("url", this.url)
    result.putString("title", this.title)
    result.putString("recaptchaAction", this.recaptchaAction)
    result.putString("failedRecaptchaToken", this.failedRecaptchaToken)
    return result
  }
}

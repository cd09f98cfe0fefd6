/*
 * Navigation action to the email login screen. The arguments getter builds a new Bundle on each
 * read, holding the source, registration flag and instructions under the same keys that
 * EmailLoginFragmentArgs.fromBundle reads back.
 */
package login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

data class ActionLoginFragmentToEmailLogin(
  val loginSource: String? = null,
  val isRegister: Boolean = false,
  val loginInstructions: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_login_fragment_to_email_login
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("login_source", this.loginSource)
            result.putBoolean("is_register", this.isRegister)
            result.putString("login_instructions", this.loginInstructions)
            return result
        }
}

/*
 * Navigation action to the legal agreements destination. Its arguments getter builds a new Bundle
 * on each read, holding the nullable strings under "login_source" and "sub_source".
 */
package login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

data class ActionEmailLoginToLegalAgreements(
  val loginSource: String? = null,
  val subSource: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_email_login_to_legal_agreements
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("login_source", this.loginSource)
            result.putString("sub_source", this.subSource)
            return result
        }
}

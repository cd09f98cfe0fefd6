/*
 * Navigation action to the legal agreements screen. It carries an optional login source and
 * sub-source as Bundle strings keyed login_source and sub_source. A new Bundle is built on each
 * read of arguments, and null values are stored as null.
 */
package login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

data class LoginToLegalAgreementsArgs(
    val loginSource: String? = null,
    val subSource: String? = null
) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        putString("login_source", this@LoginToLegalAgreementsArgs.loginSource)
        putString("sub_source", this@LoginToLegalAgreementsArgs.subSource)
    }

    override val actionId: Int get() = R.id.action_login_fragment_to_legal_agreements

    override fun toString(): String =
        "ActionLoginFragmentToLegalAgreements(loginSource=$loginSource, subSource=$subSource)"
}

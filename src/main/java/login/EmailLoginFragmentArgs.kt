/*
 * Typed arguments for the email login screen, rebuilt from a Bundle by fromBundle. fromBundle sets
 * the bundle's class loader, then reads each key only when it is present. A missing key therefore
 * gives the constructor default: null for the two strings and false for "is_register".
 */
package login

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmailLoginFragmentArgs(
  val loginSource: String? = null,
  val isRegister: Boolean = false,
  val loginInstructions: String? = null
) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): EmailLoginFragmentArgs {
      bundle.classLoader = EmailLoginFragmentArgs::class.java.classLoader
      val __loginSource: String? = if (bundle.containsKey("login_source")) {
        bundle.getString("login_source")
      } else {
        null
      }
      val __isRegister: Boolean = if (bundle.containsKey("is_register")) {
        bundle.getBoolean("is_register")
      } else {
        false
      }
      val __loginInstructions: String? = if (bundle.containsKey("login_instructions")) {
        bundle.getString("login_instructions")
      } else {
        null
      }
      return EmailLoginFragmentArgs(__loginSource, __isRegister, __loginInstructions)
    }
  }
}

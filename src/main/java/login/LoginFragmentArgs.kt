/*
 * Typed arguments for the login screen, with the same three keys as EmailLoginFragmentArgs.
 * fromBundle sets the bundle's class loader, then reads each key only when it is present. An
 * absent "is_register" gives false and an absent string gives null, matching the constructor
 * defaults.
 */
package login

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
  val loginSource: String? = null,
  val isRegister: Boolean = false,
  val loginInstructions: String? = null
) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      bundle.classLoader = LoginFragmentArgs::class.java.classLoader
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
      return LoginFragmentArgs(__loginSource, __isRegister, __loginInstructions)
    }
  }
}

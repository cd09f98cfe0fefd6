/*
 * Navigation arguments carrying a notification category string that defaults to "all".
 */
package app.notifications

import android.os.Bundle
import androidx.navigation.NavArgs

data class NotificationsFragmentArgs(
    val notificationCategory: String = "all"
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationsFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.setClassLoader(NotificationsFragmentArgs::class.java.classLoader)
            // A missing key yields "all", while a key that is present with a null value throws
            // IllegalArgumentException.
            val tmp = if (bundle.containsKey("notification_category")) {
                bundle.getString("notification_category") ?: throw IllegalArgumentException("Argument \"notification_category\" is marked as non-null but was passed a null value.")
            } else {
                "all"
            }
            return NotificationsFragmentArgs(tmp)
        }
    }
}

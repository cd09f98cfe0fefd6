/*
 * Navigation action from the profile to notifications, passing the category under
 * "notification_category"; it defaults to "all".
 */
package profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

data class NotificationsNavAction(val notificationCategory: String = "all") : NavDirections {
    override val actionId: Int get() {
        return R.id.action_profile_fragment_to_notifications_fragment
    }

    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("notification_category", notificationCategory)

        }
    }
}

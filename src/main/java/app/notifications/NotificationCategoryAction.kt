/*
 * Navigation action that reopens the notification screen with one category argument. arguments
 * builds a new Bundle on each read, storing notificationCategory under "notification_category",
 * with "all" as the default.
 */
package app.notifications

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

data class NotificationCategoryAction(val notificationCategory: String = "all") : NavDirections {

    override val actionId = R.id.action_notification_fragment_to_notification_fragment

    override val arguments
        get() = Bundle().apply {
            this.putString("notification_category", notificationCategory)
        }

    override fun toString(): String =
        "ActionNotificationFragmentToNotificationFragment(notificationCategory=$notificationCategory)"
}

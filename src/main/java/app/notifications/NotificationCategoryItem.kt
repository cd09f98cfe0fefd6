/*
 * List item for one notification channel; its title resource also serves as its identity when
 * items are compared.
 */
package app.notifications

import androidx.databinding.BaseObservable
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.profile.notifications.NotificationsFragment
import app.adapter.Item
import logging.Logger2 as Logger

class NotificationCategoryItem(
    val category: NotificationsFragment.NotificationChannel,
    val navigation: (String) -> Unit
): BaseObservable(), Item {

    /**
     * PUSH and EMAIL get their own titles. Any other channel is logged as an error and shown with
     * the generic oops title.
     */
    val titleRes = when (category) {
        NotificationsFragment.NotificationChannel.PUSH -> R.string.push_notifications_title
        NotificationsFragment.NotificationChannel.EMAIL -> R.string.email_notifications_title
        else -> {
            Logger.error(" Invalid Notification Category")
            R.string.oops_something_went_wrong_dialog_title
        }
    }

    override fun isSameItem(item: Item): Boolean = (item as NotificationCategoryItem).titleRes == titleRes

    /**
     * Always true, so items with the same title never count as changed in content.
     */
    override fun isSameContent(item: Item, payloadsAllowed: Boolean): Boolean = true
}

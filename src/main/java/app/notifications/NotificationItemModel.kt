/*
 * Describes one notification toggle row: a NotificationCategory plus isPrimary, which picks the
 * email subscription fields when true and the push fields when false. Title and description
 * resources are chosen per category. checked is read once, at construction, from the current user
 * state in UserRepository, so later changes to that state do not update an existing model. Switch
 * changes go back through onNotificationChanged with the category and isPrimary.
 */
package app.notifications

import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.profile.notifications.NotificationsFragment
import app.adapter.Item
import app.repository.UserRepository
import app.reward.ui.RewardIconSelector

class NotificationItemModel(
    val notificationItem: NotificationsFragment.NotificationCategory,
    val onNotificationChanged: (NotificationsFragment.NotificationCategory, Boolean, Boolean) -> Unit,
    val isPrimary: Boolean
): BaseObservable(), Item {

    @StringRes
    val titleRes = when (notificationItem) {
        NotificationsFragment.NotificationCategory.DROPLIST -> {
            R.string.notification_droplist_title
        }
        NotificationsFragment.NotificationCategory.FEEDBACK -> {
            R.string.notification_feedback_title
        }
        NotificationsFragment.NotificationCategory.MARKETING -> {
            R.string.notification_feature_announcements_title
        }
        NotificationsFragment.NotificationCategory.OFFERS -> {
            R.string.notification_insider_deals_title
        }
        NotificationsFragment.NotificationCategory.REWARDS -> {
            R.string.notification_rewards_updates_title
        }
        NotificationsFragment.NotificationCategory.STORES -> {
            R.string.notification_follow_stores_title
        }
    }

    @StringRes
    val descriptionRes = when (notificationItem) {
        NotificationsFragment.NotificationCategory.DROPLIST -> R.string.notification_droplist_description
        NotificationsFragment.NotificationCategory.FEEDBACK -> R.string.notification_feedback_description
        NotificationsFragment.NotificationCategory.MARKETING -> R.string.notification_feature_announcements_description
        NotificationsFragment.NotificationCategory.OFFERS -> R.string.notification_insider_deals_description
        // Only the rewards description depends on a lookup: RewardIconSelector from Koin uses
        // pickByRegion to choose between the default text and the paypal_legal variant.
        NotificationsFragment.NotificationCategory.REWARDS -> (LegalStringLazy().getValue() as RewardIconSelector)
            .pickByRegion(R.string.notification_rewards_updates_description, R.string.notification_rewards_updates_description_paypal_legal)
        NotificationsFragment.NotificationCategory.STORES -> R.string.notification_follow_stores_description
    }

    /**
     * With no current user state, the switch starts off. For example, isPrimary true with
     * MARKETING reads emailSubscribeFeatures, and a null field counts as off.
     */
    val checked = (NotificationPreferencesLazy().getValue() as UserRepository).observeUserState().value?.let {
        if (isPrimary) {
            when (notificationItem) {
                NotificationsFragment.NotificationCategory.DROPLIST -> {
                    it.emailSubscribeDroplist == true
                }
                NotificationsFragment.NotificationCategory.FEEDBACK -> {
                    it.emailSubscribeFeedback == true
                }
                NotificationsFragment.NotificationCategory.MARKETING -> {
                    it.emailSubscribeFeatures == true
                }
                NotificationsFragment.NotificationCategory.OFFERS -> {
                    it.emailSubscribeInsiderDeals == true
                }
                NotificationsFragment.NotificationCategory.REWARDS -> {
                    it.emailSubscribeAccountUpdates == true
                }
                NotificationsFragment.NotificationCategory.STORES -> {
                    it.emailSubscribeStoreUpdates == true
                }
            }
        } else {
            // Push has fields for only three categories, and OFFERS maps to
            // pushNotificationMarketing. FEEDBACK, MARKETING and REWARDS always give false here.
            when (notificationItem) {
                NotificationsFragment.NotificationCategory.DROPLIST -> {
                    it.pushNotificationDroplist == true
                }
                NotificationsFragment.NotificationCategory.OFFERS -> {
                    it.pushNotificationMarketing == true
                }
                NotificationsFragment.NotificationCategory.STORES -> {
                    it.pushNotificationStores == true
                }
                else -> {
                    false
                }
            }
        }
    } ?: false

    /**
     * Identity is the title resource alone, which isPrimary does not change.
     */
    override fun isSameItem(item: Item): Boolean = (item as NotificationItemModel).titleRes == titleRes

    /**
     * Content matches only for another NotificationItemModel and only when payloadsAllowed is
     * true, so passing false always reports changed content.
     */
    override fun isSameContent(item: Item, payloadsAllowed: Boolean): Boolean = item is NotificationItemModel && payloadsAllowed

}

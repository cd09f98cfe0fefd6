/*
 * Turns one toggle of a notification setting into a user update. The channel flag and the category
 * pick a single UserInfoInput field, which is set to checkState. The toggle is logged through
 * NotificationsViewModel.logSettingsInteraction, and the input is passed to the view model's
 * userRepository.updateUser. Push toggles for categories that have no push field log an error and
 * send nothing.
 */
package app.notifications

import com.ixdabex.honeyandroid.ui.profile.notifications.NotificationsFragment.NotificationCategory
import app.search.UserInfoInput
import com.apollographql.apollo.api.Input
import timber.log.Timber

suspend fun addNotificationChanged(isEmailChannel: Boolean, screenViewModel: NotificationsViewModel, category: NotificationCategory, checkState : Boolean) {
    // request is null only when the push branch reaches a category it has no field for. The email
    // branch has no else, so each category it lists yields an input.
    val request: UserInfoInput? = if (isEmailChannel) {
        when (category) {
            NotificationCategory.REWARDS -> {
                NotificationsViewModel.logSettingsInteraction("emailSubscribeAccountUpdates", checkState)
                UserInfoInput(emailSubscribeAccountUpdates = Input.optional(checkState))
            }
            NotificationCategory.STORES -> {
                NotificationsViewModel.logSettingsInteraction("emailSubscribeStoreUpdates", checkState)
                UserInfoInput(emailSubscribeStoreUpdates = Input.optional(checkState))
            }
            NotificationCategory.MARKETING -> {
                NotificationsViewModel.logSettingsInteraction("emailSubscribeFeatures", checkState)
                UserInfoInput(emailSubscribeFeatures = Input.optional(checkState))
            }
            // The logged action name and the field set here differ: the event says
            // emailSubscribeDroplist, but the field is dropListEmail.
            NotificationCategory.DROPLIST -> {
                NotificationsViewModel.logSettingsInteraction("emailSubscribeDroplist", checkState)
                UserInfoInput(dropListEmail= Input.optional(checkState))
            }
            NotificationCategory.OFFERS -> {
                NotificationsViewModel.logSettingsInteraction("emailSubscribeInsiderDeals", checkState)
                UserInfoInput(emailSubscribeInsiderDeals = Input.optional(checkState))
            }
            NotificationCategory.FEEDBACK -> {
                NotificationsViewModel.logSettingsInteraction("emailSubscribeFeedback", checkState)
                UserInfoInput(emailSubscribeFeedback = Input.optional(checkState))
            }            
        }
    } else {
        when (category) {
            NotificationCategory.STORES -> {
                NotificationsViewModel.logSettingsInteraction("pushNotificationStores", checkState)
                UserInfoInput(pushNotificationStores = Input.optional(checkState))
            }
            NotificationCategory.DROPLIST -> {
                NotificationsViewModel.logSettingsInteraction("pushNotificationDroplist", checkState)
                UserInfoInput(pushNotificationDroplist = Input.optional(checkState))
            }
            // On the push channel, OFFERS maps to pushNotificationMarketing, both in the logged
            // action and in the field.
            NotificationCategory.OFFERS -> {
                NotificationsViewModel.logSettingsInteraction("pushNotificationMarketing", checkState)
                UserInfoInput(pushNotificationMarketing = Input.optional(checkState))
            }
            else -> {
                Timber.e("Unknown push notification type :  $category")
                null
            }
        }
    }
    // updateUser is called, and suspends in the caller's coroutine, only when a field was chosen.
    request?.let {
        screenViewModel.userRepository.updateUser(it)
    }
}

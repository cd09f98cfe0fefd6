/*
 * Builds a push-preference input that sets only the stores flag to the given value and sends it
 * for the given user through the user repository.
 */
package app.repository

import com.ixdabex.honeyandroid.api.honey.model.PushNotificationPreferencesInput

/**
 * Update store push preferences.
 */
class SetStoresPushesEnabled(
    private val userRepository: UserRepository,
    private val userId: String,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        val input = PushNotificationPreferencesInput(
            pushNotificationStores = enabled,
        )
        userRepository.updatePushPreferences(userId, input, true)
    }
}

/*
 * Packages one push notification preference update for a device as a callable object; invoking it
 * sends the device id and preferences to the REST service reached through the user repository and
 * returns that call's result.
 */
package app.repository

import com.ixdabex.honeyandroid.api.honey.contracts.UpdatePushNotificationReq
import com.ixdabex.honeyandroid.api.honey.model.PushNotificationPreferencesInput

class UpdateNotificationPreferencesResult(
  private val userRepository: UserRepository,
  private val deviceId: String,
  private val preferences: PushNotificationPreferencesInput
) {
  suspend operator fun invoke() =
    userRepository.honeyApi.restService().updatePushNotificationPreferences(
      UpdatePushNotificationReq(
        deviceId = deviceId,
        pushNotificationPreferences = preferences
      )
    )
}

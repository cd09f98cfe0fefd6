/*
 * Holds the repository used for notification updates and two subscription flags, one for email and
 * one for push. Each flag starts false and is exposed as LiveData over a public mutable backing
 * field. logSettingsInteraction sends a SettingsInteraction event through SdataTracker.
 */
package app.notifications

import analytics.SdataTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.UserRepository
import com.ixdabex.honeyandroid.sdata.events.SettingsInteraction
import androidx.lifecycle.ViewModel

class NotificationsViewModel(val userRepository: UserRepository) : ViewModel() {

    val mutableEmailSubscribed = MutableLiveData<Boolean>(false)
    val emailSubscribed: LiveData<Boolean> = mutableEmailSubscribed

    val mutablePushSubscribed = MutableLiveData<Boolean>(false)
    val pushSubscribed: LiveData<Boolean> = mutablePushSubscribed


    companion object {
        /**
         * Placed in the companion so that addNotificationChanged can log without an instance.
         * action names the toggled setting, and checkState gives its new value.
         */
        fun logSettingsInteraction(action: String, checkState: Boolean) {
            SdataTracker.fillAndSend(SettingsInteraction(action, checkState ))
        }
    }
}

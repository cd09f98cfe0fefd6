package mainscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.repository.AllaTra
import app.repository.UserPreferences
import app.repository.UserRepository

/** MainActivity's state: the session, the app settings and the shopping updates behind the updates tab. */
class MainViewModel(
    val sessionManager: UserRepository,
    val appSettings: UserPreferences,
    val allaTraRepository: AllaTra,
) : ViewModel() {

    val session = LoginSession(sessionManager)

    /** The updates feed belongs to a user, so its tab is set up once someone is logged in. */
    fun isUpdatesEnabled(): Boolean = sessionManager.isLoggedIn()

    /** The login state as LiveData: true while a user is loaded. */
    class LoginSession(userRepository: UserRepository) {
        // Only changes are passed on: refresh() re-emits the same user, and the tab setup must not run again mid-resume.
        private val loggedIn: LiveData<Boolean> = object : MediatorLiveData<Boolean>() {
            // Read before anything observes it (a push handled in MainActivity.onCreate): the session's own state.
            override fun getValue(): Boolean? = super.getValue() ?: userRepository.isLoggedIn()
        }.apply { addSource(userRepository.observeUserState().map { it != null }.distinctUntilChanged()) { value = it } }

        fun isLoggedIn(): LiveData<Boolean> = loggedIn
    }
}

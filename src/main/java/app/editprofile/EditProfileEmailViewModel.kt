/*
 * Holds the state for the change-email sheet: fixed string and drawable resource ids, loading and
 * error flags, and the text the user types. The current email comes from the user state stream. It
 * is combined with the input, and the input is used as a format pattern with the current email
 * filled in to make the subtitle. The request status flow starts at NOT_STARTED, and only a
 * read-only view of it is kept.
 */
package app.editprofile

import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.combineLatest
import app.livedata.map
import app.repository.PreferenceStore
import app.repository.UserPreferences
import app.repository.UserRepository
import app.store2.UserFragment
import com.ixdabex.honeyandroid.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.IllegalFormatException

class EditProfileEmailViewModel(
    val emailRepository: PreferenceStore,
    userRepository: UserRepository,
    private val settingsRepository: UserPreferences,
) : ViewModel() {
    /**
     * Observable so that bound views follow any change to these ids; they start on the
     * change-email title, button and icon.
     */
    val titleResId: ObservableInt = ObservableInt(R.string.edit_profile_change_email_title)
    val buttonTextResId: ObservableInt = ObservableInt(R.string.edit_profile_change_email_button)
    val iconResId: ObservableInt = ObservableInt(R.drawable.email_verified)
    val isLoading = MutableLiveData(false)
    val emailInput: MutableLiveData<String?> = MutableLiveData("")

    /**
     * Null when there is no user state, because the mapper reads the email through a safe call.
     */
    val currentEmail: LiveData<String?> = userRepository.observeUserState().map(UserEmailMapper)
    /**
     * The formatter takes the first value of the pair as the email and the second as the pattern.
     */
    val emailSubtitle: LiveData<String?> =
        currentEmail.combineLatest(emailInput).map(EmailSubtitleFormatter)

    val isSendingEmail = MutableLiveData(false)
    val sendEmailError: MutableLiveData<String?> = MutableLiveData(null)
    val isResettingPassword = MutableLiveData(false)
    val passwordResetError: MutableLiveData<String?> = MutableLiveData(null)

    val emailRequestStatus = MutableStateFlow(EmailRequestStatus.NOT_STARTED).asStateFlow()

    enum class EmailRequestStatus {
        AUTH_REQUIRED,
        REQUEST_SENT,
        REQUEST_FAILED,
        PENDING,
        NOT_STARTED,
    }

    private object UserEmailMapper : (UserFragment?) -> String? {
        override fun invoke(state: UserFragment?): String? {
            return state?.email
        }
    }

    private object EmailSubtitleFormatter : (Pair<String?, String?>) -> String? {
        override fun invoke(pair: Pair<String?, String?>): String? {
            val (email, format) = pair
            // A null format gives a null subtitle. Uses the default locale, and a format that cannot
            // be applied gives the text as typed.
            return format?.let {
                try {
                    String.format(it, email)
                } catch (e: IllegalFormatException) {
                    it
                }
            }
        }
    }
}

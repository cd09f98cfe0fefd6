package app.ui.legal

import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.LocalUserPreferencesRepository
import app.repository.SearchHistory
import app.repository.UserRepository
import com.ixdabex.honeyandroid.R

/**
 * ViewModel for the legal agreement screen.
 */
class LegalAgreementViewModel(
    localUserPreferencesRepository: SearchHistory,
    val userRepository: UserRepository
) : ViewModel() {

    /**
     * Whether the user's country is outside the United States.
     */
    val isInternational = MutableLiveData(localUserPreferencesRepository.getCurrent() != LocalUserPreferencesRepository.Country.UNITED_STATES)

    /**
     * String resource of the legal agreement text.
     */
    val legalAgreementText = ObservableInt()

    /**
     * The text resource is picked once here; later changes to isInternational leave it unchanged.
     */
    init {
        // LiveData's value is nullable, so it is compared with true.
        if (isInternational.value == true) {
            legalAgreementText.set(R.string.join_legal_agreement_intl)
        } else {
            legalAgreementText.set(R.string.join_legal_agreement_us)
        }
    }
}

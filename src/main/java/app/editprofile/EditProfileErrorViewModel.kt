package app.editprofile

import app.search.SocialProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.UserRepository

class EditProfileErrorViewModel(
    val userRepository: UserRepository,
) : ViewModel() {
    /**
     * Starts with no value, so observers see null until something sets it.
     */
    val errorMessage: MutableLiveData<String?> = MutableLiveData()

    /** Only accounts that log in with an email have a password to reset. */
    fun hasPassword() = userRepository.observeUserState().value?.authMethods?.contains(SocialProvider.EMAIL) == true
}

package app.editprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.UserRepository

class EditProfileErrorViewModel(
    private val userRepository: UserRepository,
) : ViewModel() {
    /**
     * Starts with no value, so observers see null until something sets it.
     */
    val errorMessage: MutableLiveData<String?> = MutableLiveData()
}

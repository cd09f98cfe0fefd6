/*
 * Holds profile screen state: the user's gold points, one combined signal for rebuilding the menu,
 * and the menu items. Gold is fetched from the config source, keyed by the current user id, and
 * published through gold. resetProfileData triggers that fetch together with the droplist refresh,
 * and runs neither unless the user is logged in.
 */
package profile

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.Item
import app.network.Result
import app.repository.ConfigSource
import app.repository.DataSource
import app.repository.SearchHistory
import app.repository.UserRepository
import app.store2.UserFragment
import app.store2.UsersPointsFragment
import app.base.BaseViewModel
import kotlinx.coroutines.launch

class ProfileViewModel(
  private val goldRepository: ConfigSource,
  private val droplistRepository: DataSource,
  val userRepository: UserRepository,
  private val localUserPreferencesRepository: SearchHistory
) : BaseViewModel() {
    private val _gold = MutableLiveData<UsersPointsFragment>()
    val gold: MutableLiveData<UsersPointsFragment> = _gold

    val userStateMediator by lazy {
        MediatorLiveData<Any?>().apply {
            // Starts at false, then takes the latest value from either source, so observers see
            // whichever changed last: the enabled state or the email.
            value = false
            this.addSource((localUserPreferencesRepository).observeEnabled()) { value = it }
            this.addSource((userRepository).observeEmail()) { value = it }
        }
    }

    /** Refetches gold and restarts the droplist sync; the profile calls this each time it is shown. */
    fun resetProfileData() {
        if(userRepository.isLoggedIn()) {
            // Gold is fetched only when an email is known, while the droplist refresh runs for any
            // logged-in user.
            if(userRepository.observeEmail().value != null) fetchGoldOnly {}
            droplistRepository.refreshDropListCacheNoProduct(viewModelScope)
        }
    }

    fun fetchGoldOnly(onDone: () -> Unit) {
        viewModelScope.launch {
            val info = userRepository.observeUserState().value as UserFragment?
            val result = goldRepository.fetchConfig(info?.userId ?: "")
            if (result is Result.Success) _gold.value = result.value
            onDone()
        }
    }

    fun isUserLoggedIn(): Boolean = userRepository.isLoggedIn()

    val user get() = userRepository.observeEmail()
    val storage get() = droplistRepository
    val preferences get() = localUserPreferencesRepository
    val observeBusy get() = localUserPreferencesRepository.observeBusy()
    /** Emits when the country or the login changes, so the menu is rebuilt. */
    val refreshMenu get() = userStateMediator

    var menuItems: MutableLiveData<List<Item>> = MutableLiveData(ArrayList())

    companion object {
        /** The account web page's result when the user changed: gold is fetched again. */
        const val RESULT_REFETCH_USER = 2
    }
}

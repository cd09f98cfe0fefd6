package profile

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.Item
import app.network.Result
import app.observers.LiveDataObserver
import app.observers2.CopyClickListener
import app.repository.ConfigSource
import app.repository.DataSource
import app.repository.SearchHistory
import app.repository.UserRepository
import app.store2.UserFragment
import app.store2.UsersPointsFragment
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class ProfileViewModel(
  private val goldRepository: ConfigSource,
  private val droplistRepository: DataSource,
  private val userRepository: UserRepository,
  private val localUserPreferencesRepository: SearchHistory
) : BaseViewModel() {
    private val _gold = MutableLiveData<UsersPointsFragment>()
    val gold: MutableLiveData<UsersPointsFragment> = _gold

    /**
     * The sources are attached on first access only. The mediator holds false until one of them
     * emits.
     */
    val userStateMediator by lazy {
        MediatorLiveData<Any?>().apply {
            k(false)
            this.addSource((localUserPreferencesRepository).observeEnabled(), CopyClickListener(14, this@ProfileViewModel))
            this.addSource((userRepository).observeEmail(), LiveDataObserver(9, this@ProfileViewModel))
        }
    }

    override fun onStart() {
        super.onStart()
        if(userRepository.isLoggedIn()) {
            // Gold is fetched only when logged in with a known email. A failed result leaves gold
            // unchanged.
            if(userRepository.observeEmail().value != null) {
                viewModelScope.launch {
                    val info = userRepository.observeUserState().value as UserFragment?
                    val result = goldRepository.fetchConfig(info?.userId ?: "")
                    if (result is Result.Success) _gold.k(result.value)
                }
            }
            // The sync starts whenever the user is logged in, even without an email. It is tied to
            // viewModelScope, so it is cancelled with this ViewModel.
            droplistRepository.startSync(viewModelScope)
        }
    }

    fun isUserLoggedIn(): Boolean = userRepository.isLoggedIn()

    var droplists: MutableLiveData<List<Item>> = MutableLiveData(ArrayList())
}

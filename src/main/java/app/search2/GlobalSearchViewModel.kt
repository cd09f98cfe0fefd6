/*
 * Ties a search view model to its collaborators: results come straight from the service's flow,
 * while two coroutines started at construction refresh stored searches on user-state changes and
 * remove stored searches on delete requests. Both collections run in viewModelScope, so they last
 * as long as the view model.
 */
package app.search2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.repository.RecentSearchesStore
import app.repository.SearchHistory
import app.repository.UserRepository
import app.util2.RemoteConfigManager2
import kotlinx.coroutines.launch

class GlobalSearchViewModel(
    val service: GlobalSearchLogic,
    val userRepository: UserRepository,
    val searchRepository: RecentSearchesStore,
    val localUserPreferencesRepository: SearchHistory,
    val remoteConfig: RemoteConfigManager2
):ViewModel() {

    var query = ""
    val resultFlow = service.viewModelsFlow

    init {
        // The inner launches run concurrently so one long-running collect does not block the
        // other, and clearing the ViewModel cancels both.
        viewModelScope.launch {
            // Any change of the user state reloads the stored searches
            launch {
                userRepository.observeUserState().asFlow().collect{
                    searchRepository.updateRecentSearches()
                }
            }

            // Each emitted item is handed to the repository together with the current e-mail
            launch {
                service.deleteRequestFlow.collect { itemToDelete ->
                    searchRepository.removeRecentSearch(itemToDelete,  userRepository.observeEmail().value)
                }
            }

        }
    }
}

/*
 * Reverses FollowSelectedStore for one onboarding store: it removes the id, refreshes follow
 * states, sends an unfollow analytics event, then marks the store unfavorited asynchronously.
 */
package app.onboarding.stores

import analytics.SdataTracker
import androidx.lifecycle.viewModelScope
import app.search.FollowAction
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.AppStoreFollow
import kotlinx.coroutines.launch
import app.onboarding.store.StoreItemViewModel

class UnfollowSelectedStore(private val viewModel: OnboardingFollowStoresViewModel, private val store: StoreItemViewModel) {

    fun unfollow() {
        val store = this.store.store
        viewModel.followedStoreIds.remove(store.storeId)

        viewModel.updateFollowStates()
        SdataTracker.fillAndSend(AppStoreFollow(
            action = AppStoreFollow.ActionType.UNFOLLOW,
            store = SdataEvent.SdataStore(store),
            location = "updates_page"))

        // Unlike follow, this calls storeRepository directly rather than a view model method. The
        // local state above is already updated before this runs.
        viewModel.viewModelScope.launch {
            viewModel.storeRepository.setStoreFavorite(store, FollowAction.UNFOLLOW)
        }
    }
}

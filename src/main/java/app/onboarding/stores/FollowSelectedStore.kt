/*
 * Marks one onboarding store as followed. The id is added and follow states are refreshed at once,
 * an analytics follow event is sent, and the store is then saved through the view model in a
 * coroutine on its viewModelScope.
 */
package app.onboarding.stores

import analytics.SdataTracker
import androidx.lifecycle.viewModelScope
import app.onboarding.store.StoreItemViewModel
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.AppStoreFollow
import kotlinx.coroutines.launch

class FollowSelectedStore(private val viewModel: OnboardingFollowStoresViewModel, private val store: StoreItemViewModel) {

    fun follow() {
        val store = this.store.store
        viewModel.followedStoreIds.add(store.storeId)

        viewModel.updateFollowStates()
        SdataTracker.fillAndSend(AppStoreFollow(
            action = AppStoreFollow.ActionType.FOLLOW,
            store = SdataEvent.SdataStore(store),
            location = "updates_page"))

        // The launch is cancelled if the view model is cleared first, by which point the id is
        // already in followedStoreIds.
        viewModel.viewModelScope.launch {
            viewModel.addSelectedStore(store)
        }
    }
}

package app.ralmeto

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.analytics.AnalyticsTracker
import app.network.Result
import app.repository.SearchHistory
import app.repository.StoreDirectoryApi
import app.reward.ui.RewardIconSelector
import androidx.lifecycle.ViewModel as BaseViewModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.StoreDirectoryFilterSettings
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import kotlinx.coroutines.Dispatchers

class RalmeToViewModel(
    val storeRepository: StoreDirectoryApi,
    val localUserPreferencesRepository: SearchHistory,
    val legalResourceProvider: RewardIconSelector,
) : BaseViewModel() {

    val mutableFilterSettings = MutableLiveData<StoreDirectoryFilterSettings>()
    val filterSettings: LiveData<StoreDirectoryFilterSettings> = mutableFilterSettings

    val ralmeToItems = arrayListOf<RalmeToItem>()

    val mutableSearchSettings = MutableLiveData<StoreDirectoryFilterSettings>()
    val searchSettings: LiveData<StoreDirectoryFilterSettings> = mutableSearchSettings

    @StringRes
    val searchHintResId = R.string.store_directory_home_search_bar_hint

    val searchString = MutableLiveData("")

    /**
     * Each new filter value starts a fresh TRENDING page load on the IO dispatcher. Failed results
     * emit nothing, so observers keep the last page they got.
     */
    val storeDirectory = filterSettings.switchMap { settings ->
        liveData(Dispatchers.IO) {
            when (val result = storeRepository.getFilteredStoresPage(settings, StoreDirectoryCategory.TRENDING)) {
                is Result.Success -> emit(result.value)
                else -> Unit
            }
        }
    }

    /**
     * Same as storeDirectory but with no category, so search results are not limited to TRENDING.
     */
    val storeSearchResults = searchSettings.switchMap { settings ->
        liveData(Dispatchers.IO) {
            when (val result = storeRepository.getFilteredStoresPage(settings, null)) {
                is Result.Success -> emit(result.value)
                else -> Unit
            }
        }
    }

    val clearSearchAction: () -> Unit = {
        searchString.value = ""
    }

    fun trackRalmeToClick(action: String, screenName: String) {
        AnalyticsTracker.trackInteraction(
            AppMobileInteraction(action),
            screenName,
            "store_directory_shop_by_store"
        )
    }

    /**
     * Returning early on an unchanged query keeps switchMap from starting the same search again.
     * If searchSettings has no value yet, copy gives null, so no query is kept.
     */
    fun onSearchChanged(newSearchString: String) {
        if (searchSettings.value?.query == newSearchString) {
            return
        }
        mutableSearchSettings.value = searchSettings.value?.copy(query = newSearchString)
    }
}

package store.followed

import analytics.SdataTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.graphql3.StoreDirectoryQuery
import app.livedata.distinctUntilChanged as distinct
import androidx.lifecycle.switchMap
import app.network.Result
import app.repository.SearchHistory
import app.repository.StoreDirectoryApi
import androidx.lifecycle.ViewModel
import com.ixdabex.honeyandroid.api.honey.model.StoreDirectoryFilterSettings
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import stores.followed.SimpleStoresFollowed
import kotlinx.coroutines.Dispatchers

class StoresFollowedViewModel(
    private val storeRepository: StoreDirectoryApi,
    private val localUserPreferencesRepository: SearchHistory,
) : ViewModel() {

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    private val _hasMoreStateView: MutableLiveData<Boolean> = MutableLiveData(false)
    val hasMoreStateView: LiveData<Boolean> = _hasMoreStateView

    val filterSettings: MutableLiveData<StoreDirectoryFilterSettings> = MutableLiveData()
    val filterSettingsView: LiveData<StoreDirectoryFilterSettings> = filterSettings

    // Page that was current when the last load succeeded; loadMore only advances once it matches.
    var lastSettingsId: Int? = 0

    /**
     * Acts on its first value only. It passes itself to i and clears the field, so onCleared then
     * skips it.
     */
    private var followedStoresObserver: Observer<Boolean>? = null

    private val enabledDistinct = localUserPreferencesRepository.observeEnabled().distinct()

    init { followedStoresObserver =
        Observer<Boolean> {
            followedStoresObserver?.let { observer ->
                enabledDistinct.removeObserver(observer)
            }
            followedStoresObserver = null
        }.also {
            enabledDistinct.observeForever(it)
        }
    }

    /** Set true to close the followed-stores screen; the screen resets it after closing. */
    val shouldClose = MutableLiveData(false)

    val stores: LiveData<List<SimpleStoresFollowed>> =
        storeRepository.observeFavoriteStores().asLiveData()

    /**
     * Returns false until the favourites flow has emitted a list.
     */
    val isStoreFollowed: (String) -> Boolean = { storeId ->
        stores.value?.any { it.storeId == storeId } ?: false
    }

    /**
     * Runs again for every new filter settings value. Null or empty storeIds emit null without
     * calling the repository.
     */
    private val filteredFollowedStores = filterSettingsView.switchMap { settings ->
        liveData(Dispatchers.IO) {
            val storeIds = settings.storeIds
            if (storeIds.isNullOrEmpty() == true) {
                // If the storeIds are empty, automatically show no results.
                emit(null)
            } else {
                val result = storeRepository.getFilteredStores(settings = settings)
                // On failure nothing is emitted and lastSettingsId is left as it was. loadMore
                // then stays blocked until a later load of the current page succeeds.
                if (result is Result.Success) {
                    lastSettingsId = filterSettingsView.value?.page
                    emit(result.value)
                }
            }
        }
    }

    val storesPageData = MediatorLiveData<StoreDirectoryQuery.SearchStoresIndex?>().apply {
        addSource(filteredFollowedStores) { value = it }
    }

    /** The stores of the loaded page; none while nothing is loaded. */
    val storesData: LiveData<List<StoreDirectoryQuery.Store2>> = storesPageData.map { it?.stores.orEmpty() }

    /**
     * For example, with lastSettingsId 2 and page 2, page 3 is requested. Further calls do
     * nothing until page 3 loads, but the interaction is tracked on every call.
     */
    val loadMoreAction: () -> Unit = {
        if (lastSettingsId == filterSettingsView.value?.page) {
            val page = filterSettingsView.value?.page?.plus(1) ?: 0
            filterSettings.setValue(
                filterSettingsView.value?.copy(
                    page = page,
                )
            )
        }
        SdataTracker.fillAndSend(
            AppMobileInteraction("load-more-stores", "store_directory_followed_stores")
        )
    }

    /**
     * Skipped when the observer has already acted on its first value.
     */
    override fun onCleared() {
        followedStoresObserver?.let {
            enabledDistinct.removeObserver(it)
            followedStoresObserver = null
        }
    }
}

/*
 * Drives an onboarding screen where the user picks stores to follow. Query text is debounced, and
 * each search loads categories and then a trending store directory filtered by them. StoresFlow
 * maps the results to SimpleStoresFollowed, and ViewModelItemsFlow maps those to
 * StoreItemViewModel items. followedStoreIds is the shared state: init seeds it from the
 * repository, selection callbacks add or remove ids, and updateFollowStates copies it into every
 * cached item and the continue flag.
 */
package app.onboarding.stores

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.deals.mapping.CouponUtils
import app.graphql3.StoreDirectoryQuery
import app.repository.CategoryRepository
import app.repository.StoreDirectoryApi
import app.search.FollowAction
import app.search.Priority
import app.ralmeto.StoreDirectoryCategory
import app.store2.StoreDisplayFragment
import app.ui.common2.StringResourceModel
import app.onboarding.store.StoreItemViewModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.StoreCashbackOffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import stores.followed.SimpleStoresFollowed

class OnboardingFollowStoresViewModel(
    categoryRepository: CategoryRepository,
    val storeRepository: StoreDirectoryApi
) :
    ViewModel() {
  /**
   * Starts true and is set false inside the search flow after each emission, so it stays true
   * until the first search returns.
   */
  private val loadingState = MutableLiveData(true)
  @JvmField val isLoading: LiveData<Boolean> = loadingState

  /**
   * Starts empty, so a search runs with blank text as soon as the flow is collected.
   */
  @JvmField val query = MutableLiveData("")
  /**
   * Holds the last list emitted by autocompleteViewModels and stays empty until that flow is
   * collected, so updateFollowStates has no items to mark before then.
   */
  private var storeViewModels = listOf<StoreItemViewModel>()
  val autocompleteViewModels: Flow<List<StoreItemViewModel>>

  private val minimumFollowsReached = MutableLiveData(false)
  /**
   * Exposes the same MutableLiveData object; it becomes true once at least five stores are
   * followed.
   */
  @JvmField val continueEnabled = minimumFollowsReached

  /**
   * Posting empty text skips the 250 ms debounce, because empty text debounces with 0.
   */
  val clearQueryAction = { query.postValue("") }

  // Source of Truth for store follows; when this is updated the selected status for all items should
  // also be updated to match
  val followedStoreIds = hashSetOf<String>()

  init {
    // flatMapLatest cancels a search still in progress when newer text arrives, so only the latest
    // query's stores are emitted.
    val searchStores =
        query
            .asFlow()
            .debounce { text -> if (text.isNullOrEmpty()) 0L else 250L }
            .flatMapLatest { searchText ->
              flow {
                val categories = categoryRepository.getCategories()
                // If no category value is present, orEmpty gives an empty list and the search
                // still runs.
                val categoryValues = categories.valueOrFirst.orEmpty().map { it.categoryValue }
                val storeData = storeRepository.setStoreFilters(
                    searchText,
                    ArrayList<String?>(categoryValues),
                    StoreDirectoryCategory.TRENDING,
                ).valueOrFirst
                // A missing result emits an empty list instead of skipping the emission, so old
                // items are replaced.
                emit(storeData?.stores ?: emptyList())
                loadingState.value = false
              }
            }

    // Map List<StoreDirectoryQuery.Store2> -> List<SimpleStoresFollowed> -> List<StoreItemViewModel>
    val stores = StoresFlow(searchStores)

    // onEach caches each emitted list so that follow changes can reach the items currently shown.
    autocompleteViewModels = ViewModelItemsFlow(stores, this).onEach { this.storeViewModels = it }

    // Existing follows load once, in parallel with the search. Items already built get marked
    // here, and items built later read followedStoreIds directly.
    viewModelScope.launch {
      val followedStores = storeRepository.getStoreDirectory().valueOrFirst ?: emptyList()
      followedStoreIds.addAll(followedStores.map { item -> CouponUtils.storeIdOf(item) })
      updateFollowStates()
    }
  }

  /**
   * Writes selected only when it differs from membership, which avoids redundant LiveData updates.
   * The flag is then posted from the set's size: 4 ids gives false, 5 gives true.
   */
  fun updateFollowStates() {
    storeViewModels.forEach {
      val isFollowed = followedStoreIds.contains(it.store.storeId)
      val selectedTracker = it.selected
      if (isFollowed) {
        if (selectedTracker.value != true) selectedTracker.value = true
      } else {
        if (selectedTracker.value != false) selectedTracker.value = false
      }
    }
    minimumFollowsReached.postValue(followedStoreIds.count() >= 5)
  }

  /**
   * Passed to every item as its callback; the item's selectedLive value decides whether this is a
   * follow or an unfollow.
   */
  private fun onViewModelSelected(viewModel: StoreItemViewModel) {
    if (viewModel.selectedLive.value == true) {
      viewModelScope.launch { followSelectedStore(viewModel) }
    } else {
      viewModelScope.launch { unfollowSelectedStore(viewModel) }
    }
  }

  /**
   * The local set and the UI are updated before the network call, so the choice shows at once. The
   * follow request itself runs in a separate coroutine started by addSelectedStore.
   */
  private suspend fun followSelectedStore(selected: StoreItemViewModel) {
    followedStoreIds.add(selected.store.storeId)
    updateFollowStates()
    addSelectedStore(selected.store)
  }

  private suspend fun unfollowSelectedStore(selected: StoreItemViewModel) {
    followedStoreIds.remove(selected.store.storeId)
    updateFollowStates()
    // Unlike follow, the unfollow request is awaited in this same coroutine.
    storeRepository.setStoreFavorite(selected.store, FollowAction.UNFOLLOW)
  }

  fun addSelectedStore(store: SimpleStoresFollowed) {
    viewModelScope.launch { storeRepository.setStoreFavorite(store, FollowAction.FOLLOW) }
  }

  /**
   * Each collect wraps the downstream collector, so mapping runs once per emitted list and per
   * collector.
   */
  class StoresFlow(
      private val storeFragments: Flow<List<StoreDirectoryQuery.Store2>>,
  ) : Flow<List<SimpleStoresFollowed>> {
    override suspend fun collect(collector: FlowCollector<List<SimpleStoresFollowed>>) {
      val mappedCollector = MappedStoresCollector(collector)
      storeFragments.collect(mappedCollector)
    }
  }

  class MappedStoresCollector(
      private val downstream: FlowCollector<List<SimpleStoresFollowed>>,
  ) : FlowCollector<List<StoreDirectoryQuery.Store2>> {
    override suspend fun emit(value: List<StoreDirectoryQuery.Store2>) {
      val mapped =
          value.map { store ->
            val searchStoreFragment = store.fragments.searchStoreFragment
            val gold = searchStoreFragment.honeyGoldBonus?.fragments?.searchHoneyGoldBonusFragment
            // A null couponSuccessLevel leaves priority null, which falls through to the
            // unknown-success string below.
            val priority: Priority? =
                searchStoreFragment.couponSuccessLevel?.let { Priority.fromRawValue(it) }
            val insights =
                StoreDisplayFragment.Insights(
                    priority,
                    StoreDisplayFragment.FindSavingsStats(
                        searchStoreFragment.__typename, searchStoreFragment.averageSavingsPercentage),
                )
            val maybeMappedPriority = insights.couponSuccessLevel

            // The else branch covers null and any other Priority value.
            val priorityStringRes =
                when (maybeMappedPriority) {
                  Priority.VERY_HIGH -> R.string.store_coupons_summary_very_high_success_text
                  Priority.HIGH -> R.string.store_coupons_summary_high_success_text
                  Priority.MEDIUM -> R.string.store_coupons_summary_medium_success_text
                  Priority.LOW -> R.string.store_coupons_summary_low_success_text
                  Priority.VERY_LOW -> R.string.store_coupons_summary_very_low_success_text
                  else -> R.string.store_coupons_summary_unknown_success_text
                }
            val priorityText = StringResourceModel(priorityStringRes)
            // Without a gold bonus fragment, the offer is built as inactive, with no fixed rate
            // and with zero percentages and fees.
            val offerText =
                AnalyticsTracker.cashbackText(
                    StoreCashbackOffer(
                        gold?.active ?: false,
                        gold?.fixedRatePercent,
                        gold?.flatFee ?: false,
                        gold?.goldMinPercent ?: 0.0,
                        gold?.goldMaxPercent ?: 0.0,
                        gold?.minFlatFee ?: 0,
                        gold?.maxFlatFee ?: 0,
                    ),
                    searchStoreFragment.storeId,
                    R.string.shopping_updates_my_stores_flat,
                    R.string.shopping_updates_my_stores_fixed_rate_gold,
                    R.string.shopping_updates_my_stores_range_honey_gold,
                    0)
            SimpleStoresFollowed(
                searchStoreFragment.storeId,
                searchStoreFragment.name,
                searchStoreFragment.logoUrl,
                offerText,
                priorityText)
          }
      downstream.emit(mapped)
    }
  }

  class ViewModelItemsFlow(
      private val source: Flow<List<SimpleStoresFollowed>>,
      private val viewModel: OnboardingFollowStoresViewModel
  ) : Flow<List<StoreItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<StoreItemViewModel>>) {
      val vmCollector = ViewModelItemsCollector(collector, viewModel)
      source.collect(vmCollector)
    }
  }

  /**
   * Each emission builds fresh items. Each item's initial selection comes from followedStoreIds at
   * that moment, and its callback is bound to onViewModelSelected.
   */
  internal class ViewModelItemsCollector(
      private val downstream: FlowCollector<List<StoreItemViewModel>>,
      private val viewModel: OnboardingFollowStoresViewModel
  ) : FlowCollector<List<SimpleStoresFollowed>> {
    override suspend fun emit(value: List<SimpleStoresFollowed>) {
      downstream.emit(
          value.map {
            StoreItemViewModel(
                it,
                viewModel.followedStoreIds.contains(it.storeId),
                viewModel::onViewModelSelected
            )
          }
      )
    }
  }
}

/*
 * Loads paged explore collections and supplies the state the explore screen shows. Setting
 * pageNumber starts a load of that page on the IO dispatcher, and only successful results are
 * emitted. loadMore moves to the next page and reset goes back to page 1. The init block registers
 * forever-observers on the user state and the gold-enabled stream, and onCleared removes them.
 * buildItems turns one collection into list rows, and getActionBarState derives the action bar
 * text from the region and the user state.
 */
package app.ui.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.adapter.Item
import androidx.lifecycle.ViewModel
import explore.coupon.ExploreCouponViewModel
import app.dialog.ExclusionsInfoItem
import app.explore4.ExploreCollectionCardItem
import app.livedata.distinctUntilChanged as distinct
import androidx.lifecycle.switchMap
import app.network.Result
import app.observers2.ActionObserver
import app.observers2.CopyClickListener
import app.repository.CollectionRepository
import app.repository.DoubleGoldStoreRepository
import app.repository.FollowedStoresSource
import app.repository.SearchHistory
import app.repository.UserPreferences
import app.repository.UserRepository
import app.reward.ui.RewardIconSelector
import app.norbera.DispatchObserver
import app.ui.common2.StringResourceModel
import app.util2.RemoteConfigManager2
import bits.CollectionUtils
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.explore.ExploreV2Fragment
import com.ixdabex.honeyandroid.ui.model.ExploreCollection
import kotlinx.coroutines.Dispatchers

/**
 * A view model that supports loading collection data for the explore page.
 */
class ExploreViewModel(
    private val doubleGoldStoreRepository: DoubleGoldStoreRepository,
    private val collectionRepository: CollectionRepository,
    productOfferRepository: FollowedStoresSource,
    val userRepository: UserRepository,
    val userSettings: UserPreferences,
    @JvmField val localUserPreferencesRepository: SearchHistory,
    val remoteConfigManager: RemoteConfigManager2,
    val legalResourceProvider: RewardIconSelector,
) : ViewModel() {
    /**
     * Snapshot of collectionItems.size taken each time loadMore runs.
     */
    var itemCount = 0

    /**
     * Read once at construction; nothing in this class updates it afterwards.
     */
    var hasUser = userRepository.isLoggedIn()

    /**
     * Starts at 1; each value set here drives collectionsPreviews to load that page.
     */
    private val pageNumber = MutableLiveData(1)

    val productOfferFlow = productOfferRepository.observeFollowedStores()
    /**
     * The page number that should be loaded.
     */
    @JvmField val pageNumberState: LiveData<Int> = pageNumber

    /**
     * True only when the current value is exactly true; a null value counts as false.
     */
    @JvmField var isGoldMember = localUserPreferencesRepository.observeEnabled().value == true

    private val isLoading = MutableLiveData(false)

    /**
     * A value indicating if the view model is currently loading items.
     */
    val loadingState: LiveData<Boolean> = isLoading

    val _isRefreshing = MutableLiveData(false)

    /**
     * A value indicating if the view model is currently refreshing.
     */
    val refreshingState: LiveData<Boolean> = _isRefreshing

    @JvmField val canLoadMore = MutableLiveData(true)
    /**
     * A value indicating whether more pages can be loaded for the explore page.
     */
    val canLoadMoreState: LiveData<Boolean> = canLoadMore

    /**
     * Collections gathered across pages; reset empties the list.
     */
    @JvmField val collectionItems = ArrayList<ExploreCollection>()

    /**
     * Fed from collectionsPreviews through the source added in init.
     */
    val headerVisible = MediatorLiveData<Boolean>()


    /**
     * switchMap drops the previous page's block and starts a new one for each page value,
     * including the repeated 1 set by reset.
     */
    private val collectionsPreviews =
        pageNumber.switchMap { page: Int? -> liveData(Dispatchers.IO) {
            // The !! throws on a null page; the shown code sets only 1 or a previous page plus
            // one.
            val collectionResult = collectionRepository.loadCollectionsByUserId(page!!)
            // A failed load emits nothing, so observers keep their last value.
            if (collectionResult is Result.Success) {
                emit(collectionResult.value)
            }
        } }

    /**
     * Requests the next page of collections.
     */
    val loadMore: () -> Unit = {
        itemCount = collectionItems.size
        pageNumberState.value?.let { pageNumber.value = it + 1 }
    }

    /**
     * The state that should be displayed for the action bar
     */
    val actionBarState = MutableLiveData(getActionBarState())

    /**
     * Nullable so onCleared can detach each observer once and then drop it.
     */
    private var userObserver: ActionObserver? = ActionObserver(5, this);

    private var goldPointsObserver: CopyClickListener? = CopyClickListener(10, this)

    /**
     * Held in a field so that observeForever and removeObserver act on the same instance.
     */
    private val goldEnabledDistinct = localUserPreferencesRepository.observeEnabled().distinct()

    /**
     * Sets up the view model
     */
    init {
        headerVisible.addSource(collectionsPreviews, DispatchObserver(4, this,  headerVisible))
        // observeForever has no lifecycle owner, so these registrations last until onCleared
        // removes them.
        userRepository.observeUserState().observeForever(userObserver!!)
        goldEnabledDistinct.observeForever(
            goldPointsObserver!!)
    }

    /**
     * Clears resources
     */
    override fun onCleared() {
        userObserver?.let {
            userRepository.observeUserState().removeObserver(it)
            userObserver = null
        }
        goldPointsObserver?.let {
            goldEnabledDistinct.removeObserver(it)
            goldPointsObserver = null
        }
    }

    /**
     * Builds the rows for one collection: a header card, at most three coupon rows, then a
     * disclaimer footer. Null or empty melreTix gives an empty list with no header.
     */
    fun buildItems(
        collection: ExploreCollection,
        navigateHandler: ExploreV2Fragment.NavigateHandler,
        searchQueryHandler: ExploreV2Fragment.SearchQueryHandler,
    ): ArrayList<Item> {
        val items: ArrayList<Item> = ArrayList()
        val data = collection.deals
        if (data.isNullOrEmpty()) {
            return items
        }
        items.add(ExploreCollectionCardItem(collection, navigateHandler))
        // At most three deals become coupon rows; for example, five deals give a header, three
        // coupons and the footer, five rows in all.
        data.take(3).forEach { datum ->
            val openCouponTrackerFactory = viewModelScope
            items.add(ExploreCouponViewModel(datum, doubleGoldStoreRepository, openCouponTrackerFactory))
        }
        items.add(ExclusionsInfoItem(exclusionsInfo = StringResourceModel(R.string.explore_header_footer_top_coupons_disclaimer), onExclusionsClick = searchQueryHandler))
        return items
    }

    /**
     * Clears the collected items, marks loading, refreshes the action bar and gold flag, and sets
     * the page to 1 last, so the new load starts only after the other state is reset.
     */
    fun reset() {
        collectionItems.clear()
        isLoading.value = true
        actionBarState.value = getActionBarState()
        isGoldMember = localUserPreferencesRepository.observeEnabled().value == true
        pageNumber.value = 1
    }

    /**
     * A US user with a known state gets the points text, whose points argument is null when any
     * part of the points chain is missing; a US user without state gets the earn-rewards text; in
     * any other region the result is null.
     */
    fun getActionBarState() =
        userRepository.observeUserState().value.let { userState ->
            when {
                legalResourceProvider.isUnitedStates() && userState != null ->
                    StringResourceModel(
                        R.string.action_bar_gold_points_text,
                        userState.points?.fragments?.usersPointsFragment
                            ?.let { CollectionUtils.formatPoints(it.pointsAvailable) }
                    )

                legalResourceProvider.isUnitedStates() ->
                    StringResourceModel(R.string.action_bar_earn_rewards)

                else -> null
            }
        }
}

/*
 * Shows the stores the user follows as a list, fed by StoresFollowedViewModel. Ids from the
 * observed followed stores are written into the view model's filter settings. Each storesData
 * update then goes through buildItems, which makes one row per store, an empty-state row when
 * there are none, and possibly a load-more row. Row callbacks either open a store page or run a
 * follow or unfollow through StoreFollowHelper and then show a toast. onCreateView inflates the
 * binding that onViewCreated needs and records the screen view.
 */
package com.ixdabex.honeyandroid.ui.store.directory.storesFollowed

import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.BaseActionBarFragment
import app.databinding.RecyclerBinding4
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.StoreDirectoryFilterSettings
import app.store.search.FollowDialogChoice
import app.store.search.StoreFollowHelper
import store.followed.EmptyStoresFollowedItem
import store.followed.EmptyStoresFollowedView
import store.followed.StoresFollowedViewModel
import kotlinx.coroutines.launch
import product.moreresults.MoreResultsItem
import product.moreresults.MoreResultsView
import app.util2.CrashLogger
import app.util2.LogLevel
import app.store2.SearchStoreFragment
import navigation.navigateSafely
import navigation.storeDetailDirections as storeLandingDirections
import app.adapter.Item
import app.repository.IUserRepository
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import app.graphql3.StoreDirectoryQuery
import app.ralmeto.StoreDirectoryCategory
import app.ralmeto.StoreDirectoryItem
import app.ralmeto.StoreDirectoryItemView
import analytics.SdataTracker
import java.util.Date

class StoresFollowedFragment : BaseActionBarFragment() {
    companion object {
        /**
         * Used both as the screen name sent to the tracker and as the referrer handed to
         * StoreFollowHelper.
         */
        private const val REFERRER = "store_directory_followed_stores"
        /**
         * Page size that buildItems multiplies by lastSettingsId to decide whether a load-more row
         * is needed.
         */
        private const val DEFAULT_STORES_LIMIT = 50
    }

    /**
     * Assigned in onCreateView, so any read before then throws.
     */
    lateinit var binding: RecyclerBinding4

    val viewModel: StoresFollowedViewModel by viewModel()
    private val userRepository: IUserRepository by inject()

    /**
     * The source argument is ignored, and the store id alone picks the landing destination.
     */
    private val storeIdListener: (storeId: String, source: String) -> Unit = { storeId, _ ->
        findNavController().navigateSafely(storeLandingDirections(storeId))
    }

    /**
     * A fresh StoreFollowHelper is built for each tap, bound to the tapped store's id and to this
     * fragment's child fragment manager.
     */
    private val followUpdateListener: (store: SearchStoreFragment, position: Int, isFollowAction: Boolean) -> Unit =
        { store: SearchStoreFragment, position: Int, isFollowAction: Boolean ->
            val storeFollowHelper = StoreFollowHelper(
                store.storeId,
                resources,
                childFragmentManager,
                REFERRER,
            )
            lifecycleScope.launch {
                val followChoice =
                    if (isFollowAction) FollowDialogChoice.Follow else FollowDialogChoice.Unfollow
                // The toast below is shown only after handleDialogResult returns inside the
                // coroutine.
                storeFollowHelper.handleDialogResult(
                    followChoice,
                    store.storeId,
                )
                // The confirmation toast appears only once page data has loaded, and its text
                // names the store.
                if (viewModel.storesPageData.value != null) {
                    (if (isFollowAction) R.string.store_directory_confirmation_follow_toast_text else R.string.store_directory_confirmation_unfollow_toast_text)
                        .let { resId ->
                            val text = context?.resources?.getString(resId, store.name)
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                        }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each delegate maps an item class to the view class that renders it, so buildItems may
        // only emit these three item types.
        val delegateAdapter = DelegateAdapter(
            listOf(
                ClassDelegate(StoreDirectoryItem::class.java, StoreDirectoryItemView::class.java, this),
                ClassDelegate(
                    EmptyStoresFollowedItem::class.java,
                    EmptyStoresFollowedView::class.java,
                    this,
                ),
                ClassDelegate(MoreResultsItem::class.java, MoreResultsView::class.java, this),
            ),
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = delegateAdapter

        // Any new page data sends the list back to its first row.
        viewModel.storesPageData.observe(viewLifecycleOwner) {
            binding.recyclerView.scrollToPosition(0)
        }

        // Every storesData emission rebuilds the whole row list from scratch.
        viewModel.storesData.observe(viewLifecycleOwner) { stores ->
            (binding.recyclerView.adapter as DelegateAdapter).replaceItems(buildItems(stores))
        }

        // This rebinds the existing rows without calling buildItems again.
        viewModel.hasMoreStateView.observe(viewLifecycleOwner) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        // Defaults are set only when filterSettingsView has no value, so a recreated view keeps
        // the filter that is already there.
        if (viewModel.filterSettingsView.value == null) {
            viewModel.filterSettings.value = StoreDirectoryFilterSettings()
        }

        // The followed stores' ids filter the directory query, so the list holds exactly them.
        viewModel.stores.observe(viewLifecycleOwner) { stores ->
            val storeIds = stores.map { it.storeId }
            // The list comparison is order-sensitive. With filter ids [a, b], followed [a, b]
            // writes nothing, while [b, a] writes a copy with the new order.
            if (viewModel.filterSettingsView.value?.storeIds != storeIds) {
                viewModel.filterSettings.value = viewModel.filterSettingsView.value?.copy(storeIds = storeIds)
            }
        }
    }

    /**
     * Builds either one row per store plus an optional load-more row, or a single empty-state row.
     */
    fun buildItems(
        stores: List<StoreDirectoryQuery.Store2>,
    ): ArrayList<Item> {
        val addItems = ArrayList<Item>()

        if (stores.isEmpty()) {
            addItems.add(EmptyStoresFollowedItem())
        } else {
            // The index of each row becomes its position, which the follow callback receives back.
            // isCompact follows the login state at build time.
            stores.forEachIndexed { position, store ->
                addItems.add(
                    StoreDirectoryItem(
                        isCompact = userRepository.isLoggedIn(),
                        store = store.fragments.searchStoreFragment,
                        onShopStoreClick = storeIdListener,
                        followUpdateListener = followUpdateListener,
                        position = position,
                        page = StoreDirectoryCategory.STORES_FOLLOWED,
                        label = "STORES_YOU_FOLLOW_VIEW",
                    ),
                )
            }
        }

        // This counts the view model's current storesData rather than the stores argument.
        val storeCount = viewModel.storesData.value?.size ?: 0
        // When no settings id exists yet, the first page (1) is assumed.
        val offset = viewModel.lastSettingsId ?: 1
        // Example: lastSettingsId 2 with 120 stores gives 120 > 100, so the row is added. With 90
        // stores it is not.
        if (stores.isNotEmpty() &&
            storeCount > offset * DEFAULT_STORES_LIMIT &&
            offset * DEFAULT_STORES_LIMIT > offset * DEFAULT_STORES_LIMIT - DEFAULT_STORES_LIMIT
        ) {
            addItems.add(
                MoreResultsItem(
                    moreResults = viewModel.loadMoreAction,
                    titleRes = R.string.store_directory_load_more_stores_button_text,
                ),
            )
        }
        return addItems
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is created here, so onViewCreated can use it.
        binding = RecyclerBinding4.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // resolves the lazy view model before binding
        viewModel
        binding.setVariable(viewModel)

        title = getString(R.string.stores_followed_app_bar_title)

        applyActionBarConfig()

        // The screen is recorded only when the tracker's current screen differs. The old screen
        // becomes previousScreen, and the start time, screen event and breadcrumb are all set
        // together.
        val tracker = GlobalContext.get().get<SdataTracker>()
        if (REFERRER != tracker.currentScreen) {
            val date = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = REFERRER
            tracker.currentScreenStart = date
            tracker.screenListener.trackScreen(REFERRER)
            CrashLogger.log("ScreenView: " + REFERRER, LogLevel.BREADCRUMB)
        }

        return binding.root
    }
}

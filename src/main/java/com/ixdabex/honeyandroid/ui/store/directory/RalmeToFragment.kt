/*
 * Shows the shop-by-store directory screen as one RecyclerView whose MultiTypeAdapter maps five
 * item classes to their views. The adapter is fed from two sources: the view model's directory
 * results and the repository's paged stores. A change in login state clears the directory state
 * and reloads store data, and a sort choice copies the filter settings and reloads the same way.
 * Public lambda fields handle follow toggles, store and carousel taps, and navigation to followed
 * stores; a follow toggle runs ralmeToFollowUpdate in lifecycleScope, which stores the row in
 * lastFollowId. onResume turns on the options menu and logs a screen view when the current screen
 * changes.
 */
package com.ixdabex.honeyandroid.ui.store.directory

import adapter.MultiTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import base.ActionShopByStoreToStoreDirectory
import app.ui2.BaseActionBarFragment as HoneyBaseFragment
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.CarouselCardItem
import com.ixdabex.honeyandroid.api.honey.model.StoreDirectoryFilterSettings
import databinding.ShopByStoreFragmentBinding
import filterheader.FilterHeaderItem
import filterheader.ShopByStoreFilterHeaderView
import app.store.search.StoreFollowHelper
import followedstores.FollowedContentItem
import followedstores.RalmeToFollowedContent
import java.util.Date
import kotlinx.coroutines.launch
import app.util2.LogLevel as LogType
import app.util2.CrashLogger
import navigation.navigateSafely as safeNavigate
import navigation.storeDetailDirections
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import app.adapter.ClassDelegate as itemType
import analytics.SdataTracker as ScreenViewTracker
import ralmeto.FeaturedContentItem
import ralmeto.RalmeToFeaturedContent
import ralmeto.StoreDirectoryFilterDialog
import storedirectory.DirectoryCarouselItem
import storedirectory.DirectoryCarouselView
import app.ralmeto.StoreDirectoryCategory as DirectoryPage
import app.ralmeto.RalmeToFragmentArgs
import app.ralmeto.RalmeToViewModel
import storeheader.ShopByStoreStoreHeaderView
import storeheader.StoreHeaderItem
import app.store2.SearchStoreFragment
import app.search.ProductInsightMetric
import app.sortsheet.StoreSortSheet
import fragments.canModifyUi

/**
 * Implements StoreSortListener so that a sort choice arrives in onSortSelected.
 */
class RalmeToFragment : HoneyBaseFragment(), StoreSortSheet.StoreSortListener {
    /**
     * isTabChild from these navigation arguments decides whether the app bar is shown.
     */
    private val args: RalmeToFragmentArgs by navArgs()
    val viewModel: RalmeToViewModel by viewModel()

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ShopByStoreFragmentBinding

    /**
     * Kept so the searchString observer can swap the icon; it is null until the menu is inflated,
     * and the safe call then skips the update.
     */
    private var searchMenuItem: MenuItem? = null

    /**
     * Row position of the last follow toggle, written by ralmeToFollowUpdate; it stays null until
     * the first toggle.
     */
    var lastFollowId: Int? = null
    /**
     * Delegates to lastFollowId through a property reference, so both names read and write one
     * value.
     */
    var updatedPosition by ::lastFollowId

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // When canModifyUi returns false no menu is inflated, and searchMenuItem keeps whatever it
        // held before.
        if (!canModifyUi()) {
            return
        }

        inflater.inflate(R.menu.explore_appbar_menu, menu)
        searchMenuItem = menu.findItem(R.id.explore_search)
        searchMenuItem?.setOnMenuItemClickListener {
            // The click is tracked before navigating to search, and returning true marks the click
            // as consumed.
            viewModel.trackRalmeToClick("click_search_shop_by_store", null)
            findNavController().navigate(RalmeToFragmentDirections.actionRalmeToToSearch())
            true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShopByStoreFragmentBinding.inflate(inflater, container, false)
        // With the view lifecycle owner set, LiveData bound in the layout follows the view's
        // lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        showAppBar = args.isTabChild
        title = getString(R.string.shop_by_store_app_bar_title)
        applyActionBarConfig()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each delegate pairs an item class with its view class and also receives this fragment.
        val mainContent =
            listOf(
                itemType(StoreHeaderItem::class.java, ShopByStoreStoreHeaderView::class.java, this),
                itemType(FilterHeaderItem::class.java, ShopByStoreFilterHeaderView::class.java, this),
                itemType(FollowedContentItem::class.java, RalmeToFollowedContent::class.java, this),
                itemType(DirectoryCarouselItem::class.java, DirectoryCarouselView::class.java, this),
                itemType(FeaturedContentItem::class.java, RalmeToFeaturedContent::class.java, this),
            )
        val pageAdapter = MultiTypeAdapter(mainContent)

        binding.pageList.layoutManager = LinearLayoutManager(context)
        binding.pageList.adapter = pageAdapter

        // Directory rows arrive through update, while paged stores arrive through submitData; both
        // feed the same adapter.
        viewModel.storeDirectoryResults.observe(viewLifecycleOwner) {
            pageAdapter.update(it)
        }

        // Converting the paging flow to LiveData means it is collected only while the view
        // lifecycle is active.
        viewModel.storeRepository.pagedStores().asLiveData()
            .observe(
                viewLifecycleOwner,
                {
                    pageAdapter.submitData(mainContent, viewLifecycleOwner.lifecycle, it)
                },
            )

        viewModel.searchString.observe(viewLifecycleOwner) {
            // An empty or whitespace-only query shows the plain icon; any other query shows the
            // selected icon.
            searchMenuItem?.setIcon(
                if (it.isBlank()) {
                    R.drawable.ic_explore_search
                } else {
                    R.drawable.ic_explore_search_selected
                },
            )
        }

        // On each login-state emission the directory state is set to null first, then stores are
        // fetched again for the current login value.
        viewModel.localUserPreferences.isLoggedInFlow().observe(viewLifecycleOwner) {
            viewModel.mutableStoreDirectoryState.value = null
            viewModel.getStoresData(viewModel.localUserPreferences.isUserLoggedIn())
        }

        // Defaults are written only when no settings exist yet, so a recreated view keeps a sort
        // chosen earlier in the same view model.
        if (viewModel.filterSettings.value == null) {
            viewModel.mutableFilterSettings.value = StoreDirectoryFilterSettings()
        }
    }

    override fun onResume() {
        super.onResume()
        // The options menu is requested on every resume; onCreateOptionsMenu then wires up the
        // search item.
        setHasOptionsMenu(true)

        // A screen view is recorded only when the tracked screen changes
        val screenViewTracker = GlobalContext.get().get<ScreenViewTracker>()
        if ("store_directory_shop_by_store" != screenViewTracker.currentScreen) {
            val date = Date()
            // previousScreen has to take the old value before currentScreen is overwritten, or
            // both would hold this screen's name.
            screenViewTracker.previousScreen = screenViewTracker.currentScreen
            screenViewTracker.currentScreen = "store_directory_shop_by_store"
            screenViewTracker.currentScreenStart = date
            screenViewTracker.screenListener.trackScreen("store_directory_shop_by_store")
            // A breadcrumb with the screen name also goes to the crash logger.
            CrashLogger.log("ScreenView: " + "store_directory_shop_by_store", LogType.BREADCRUMB)
        }
    }

    /** The filter dialog's choice: the new sort reloads the rows above the stores. */
    override fun onSortSelected(metric: ProductInsightMetric) {
        // If no settings exist yet, defaults serve as the base; copy keeps every other filter
        // field and changes only sortType.
        viewModel.mutableFilterSettings.value = (viewModel.filterSettings.value ?: StoreDirectoryFilterSettings()).copy(sortType = metric)
        viewModel.getStoresData(viewModel.localUserPreferences.isUserLoggedIn())
    }

    /**
     * Opens the filter dialog with the given default filter in the child fragment manager, under
     * an empty tag.
     */
    val onFilterDialogClick: (String) -> Unit = { defaultFilter ->
        StoreDirectoryFilterDialog.newInstance(defaultFilter)
            .show(childFragmentManager, "")
    }

    /**
     * Each toggle builds a new StoreFollowHelper for that store with this screen's name; the
     * suspend update runs in lifecycleScope, so it is cancelled when the fragment is destroyed.
     */
    val onFollowUpdate: (SearchStoreFragment, Int, Boolean) -> Unit = { store, position, followed ->
        val followHelper =
            StoreFollowHelper(
                store.storeId,
                resources,
                childFragmentManager,
                "store_directory_shop_by_store",
            )
        lifecycleScope.launch {
            ralmeToFollowUpdate(position, followed, followHelper, store)
        }
    }

    /**
     * The second string is ignored; only the store id picks the detail destination.
     */
    val onStoreClick: (String, String) -> Unit = { storeId, _ ->
        findNavController().safeNavigate(storeDetailDirections(storeId))
    }

    /**
     * Navigation happens only for card ids that DirectoryPage.fromValue recognizes; any other id
     * leads nowhere.
     */
    val onCarouselClick: (CarouselCardItem) -> Unit = { card ->
        val cardId = card.id
        val directoryPage = DirectoryPage.fromValue(cardId)
        if (directoryPage != null) {
            findNavController().safeNavigate(
                ActionShopByStoreToStoreDirectory(directoryPage.value),
            )
        }

        when (cardId) {
            // Tracking runs after any navigation: GOLD, HCSR and SALES ids each send their own
            // event name, and all other ids send nothing.
            DirectoryPage.GOLD.value -> {
                viewModel.trackRalmeToClick("click_honeygold", null)
            }

            DirectoryPage.HCSR.value -> {
                viewModel.trackRalmeToClick("click_high_coupon_success", null)
            }

            DirectoryPage.SALES.value -> {
                viewModel.trackRalmeToClick("click_stores_on_sale", null)
            }

            else -> {
            }
        }
    }

    /**
     * Tracks the click, then navigates by action id to the followed stores screen.
     */
    val onFollowedStoresClick: () -> Unit = {
        viewModel.trackRalmeToClick("click_followed_stores", null)
        findNavController().safeNavigate(
            ActionOnlyNavDirections(R.id.action_shop_by_store_to_stores_followed_fragment),
        )
    }
}

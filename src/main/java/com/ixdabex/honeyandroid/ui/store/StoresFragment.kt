/*
 * Shows the explore-all-stores screen: tabbed store carousels and lists, a search box that appears
 * either in the app bar or as an overlay, and a following list with an empty state. Store rows
 * call back into the click handlers here, which open store details or change follow state. A
 * follow that needs a dialog first stores its store, action, position and tab in fields, and the
 * ActionDialog callbacks read them back. LiveData observers are registered in onViewCreated
 * against viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.ixdabex.honeyandroid.ui.store

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.StoreBasicInfo
import com.ixdabex.honeyandroid.api.honey.model.UserFollowInput
import com.ixdabex.honeyandroid.sdata.events.ExploreAllStoreInteraction
import com.ixdabex.honeyandroid.sdata.events.ExploreAllStoreSearchBarInteraction
import com.ixdabex.honeyandroid.sdata.events.ExploreAllStores

import common.SearchFocusListeners
import common.StoreAdapterObserver
import common.StoreSectionObserver

import lib.app.core.ActionToStoreDetails
import lib.app.core.BaseFragment
import lib.app.core.analytics.CardUtils
import lib.app.core.databinding.StoresFragmentBinding
import lib.app.core.metrics.Analytics
import lib.app.core.session.StoreFollowRepository
import app.data.UserSession
import lib.app.core.ui.dialog.ActionDialog
import lib.app.core.ui.stores.ActionToCategoryStores
import lib.app.core.ui.stores.CategoriesObserver
import lib.app.core.ui.stores.FollowDialogType
import lib.app.core.ui.stores.FollowingCountObserver
import lib.app.core.ui.stores.FollowingStoresObserver
import lib.app.core.ui.stores.SearchAppBarOffsetListener
import lib.app.core.ui.stores.SearchFollowClickHandler
import lib.app.core.ui.stores.SearchQueryObserver
import lib.app.core.ui.stores.SearchStoreClickHandler
import lib.app.core.ui.stores.ShopByStoreTabListener
import lib.app.core.ui.stores.ShopByStoreTabsObserver
import lib.app.core.ui.stores.StoreCarouselAdapter
import lib.app.core.ui.stores.StoreListAdapter
import lib.app.core.ui.stores.StoresViewModel
import lib.app.core.ui.tracking.TabTracking
import app.livedata.LiveDataUtils
import lib.app.core.util.screen.ScreenTracker
import navigation.navigateSafely

class StoresFragment : BaseFragment(), ActionDialog.Listener {

    /**
     * Scoped to this fragment by viewModels(), so it keeps its state (search query, selected tab)
     * across view re-creation while the fragment exists.
     */
    val viewModel: StoresViewModel by viewModels()
    /**
     * Assigned in onCreateView. Any handler or observer that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: StoresFragmentBinding

    /**
     * Null until onCreateOptionsMenu finds the item, and stays null if that method returns early.
     * Callers therefore use safe calls.
     */
    var searchMenuItem: MenuItem? = null

    /**
     * The store, action, position and tab below are written by followClickHandler and read by
     * onRightButtonClicked and onLeftButtonClicked once the dialog is answered.
     */
    var selectedStore : StoreBasicInfo? = null
    var selectedFollowAction : UserFollowInput.UserFollowAction? = null
    var selectedPosition : Int? = null
    /**
     * Chooses which branch the dialog callbacks run: Follow for the notification prompt, Unfollow
     * for the confirmation.
     */
    var pendingFollowAction: FollowDialogType? = null
    var pendingTab: TabTracking? = null

    /**
     * Shared by both clear buttons. The first branch runs only when the query is empty and the
     * overlay is showing: it closes the overlay and restores the app bar search icon. The second
     * branch runs when the query is empty and the app bar field is showing: it only drops focus.
     * Any non-empty query is cleared instead.
     */
    val searchClickListener = View.OnClickListener {
        val previous = viewModel.searchQuery.value
        if (previous.isNullOrEmpty() && binding.searchBarOverlay.isShown) {
            ScreenTracker.hideKeyboard(this)
            binding.searchBarOverlay.visibility = View.GONE
            searchMenuItem?.isVisible = true
            Analytics.track(ExploreAllStoreSearchBarInteraction("click", "cancel", previous))
        } else if (previous.isNullOrEmpty() && binding.searchAppbarEditText.isShown) {
            ScreenTracker.hideKeyboard(this)
            binding.searchAppbarEditText.clearFocus()
            Analytics.track(ExploreAllStoreSearchBarInteraction("click", "cancel", previous))
        } else {
            Analytics.track(ExploreAllStoreSearchBarInteraction("click", "clear text", previous))
            viewModel.clearSearch()
        }
    }

    /**
     * Consumes only the Enter key-down, hiding the keyboard and pulling focus off the app bar.
     * Returning false lets the Enter key-up and every other key reach the EditText unchanged.
     */
    val searchKeyListener = View.OnKeyListener { _, keyCode, event ->
        if ( event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            ScreenTracker.hideKeyboard(this)
            binding.appBarLayout.clearFocus()
            true
        }  else {
            false
        }

    }

    /**
     * The list position is ignored. Only the store id and the fixed source label are passed to the
     * details destination.
     */
    val storeClickHandler: (StoreBasicInfo, Int) -> Unit = { store: StoreBasicInfo, _ : Int ->
        val destination = ActionToStoreDetails(store.storeId, "explore_page")
        findNavController().navigateSafely(destination)
    }

    /**
     * Unfollow always asks for confirmation first. Follow applies at once when the user id is null
     * or notification preferences already exist. Otherwise it shows a prompt about notifications.
     * The selection fields are set before branching so the dialog callbacks can finish the action.
     */
    val followClickHandler: (StoreBasicInfo, UserFollowInput.UserFollowAction, Int, TabTracking?) -> Unit = { store: StoreBasicInfo, action : UserFollowInput.UserFollowAction, position : Int, tab : TabTracking? ->
        val userId = UserSession.userId.value
        selectedFollowAction = action
        selectedStore = store
        selectedPosition = position
        pendingTab = tab
        if (action == UserFollowInput.UserFollowAction.UNFOLLOW) {
            // Set even when context is null and no dialog appears, so later dialog callbacks still
            // see this choice.
            pendingFollowAction = FollowDialogType.Unfollow
            context?.resources?.also { resources ->
                val imageUrl = store.logoUrl
                val iconDescription = store.name
                val title = resources.getString(R.string.stores_unfollow_store_unfollow_dialog_title)
                // The title resource is used as a format string, with the store name filling its
                // placeholder.
                val formattedTitle = java.lang.String.format(title, store.name)
                val subtitle = resources.getString(R.string.stores_are_you_sure_unfollow_store_unfollow_dialog_subtitle)
                val leftButtonText = resources.getString(R.string.stores_cancel_unfollow_dialog_button)
                val rightButtonText = resources.getString(R.string.stores_unfollow_dialog_button)
                bundleOf(
                    "title" to formattedTitle,
                    "subtitle" to subtitle,
                    "content" to "",
                    "left_button_text" to leftButtonText,
                    "right_button_text" to rightButtonText,
                    "cancel_on_touch_outside" to false,
                    "nonStandardIconSize" to false
                ).also { args ->
                    imageUrl?.also { url ->
                        args.putString("iconUri", url)
                    }
                    // The icon URI and the icon description are added only when the store has
                    // them, so the dialog receives no key for a missing value.
                    iconDescription?.also {
                        args.putString("iconDescription", it)
                    }
                }.let { args ->
                    ActionDialog().apply { arguments = args }
                }.show(childFragmentManager, "")
            }
        } else {
            // Signed-in users who have not set their notification preferences are asked first
            if (userId == null || UserSession.user.value?.notificationPreferences != null) {
                // Follow is applied directly here, with no dialog. A follow tracking event is sent
                // only when the row supplied a tab.
                StoreFollowRepository.updateFollow(userId, store, action)
                tab?.also {
                    CardUtils.trackFollow(it, store, position)
                }

            } else {
                // The store is not followed yet at this point. Either dialog button later follows
                // it, and that button also records the notification choice.
                pendingFollowAction = FollowDialogType.Follow
                context?.resources?.also { resources ->
                    val title =
                        resources.getString(R.string.stores_keep_up_with_your_favorite_stores_follow_dialog_title)
                    val subtitle =
                        resources.getString(R.string.stores_enable_store_sale_follow_dialog_subtitle)
                    val leftButtonText =
                        resources.getString(R.string.stores_maybe_later_follow_dialog_button)
                    val rightButtonText =
                        resources.getString(R.string.stores_enable_follow_dialog_button)
                    // A local drawable is used instead of a URL, and nonStandardIconSize is true
                    // for this dialog only.
                    val icon = R.drawable.ic_honey_notifications
                    bundleOf(
                        "title" to title,
                        "subtitle" to subtitle,
                        "content" to "",
                        "left_button_text" to leftButtonText,
                        "right_button_text" to rightButtonText,
                        "cancel_on_touch_outside" to false,
                        "nonStandardIconSize" to true
                    ).also { args ->
                        icon?.also { iconId ->
                            args.putInt("iconId", iconId)
                        }
                    }.let { args ->
                        ActionDialog().apply { arguments = args }
                    }.show(childFragmentManager, "")
                }
            }
        }
    }

    /**
     * The category name is used as both the tab name and the tab value of the tracking option
     * passed to the category-stores destination.
     */
    val categoryClickHandler: (String, Int) -> Unit = {name : String, tabPosition : Int ->
        val tabOption = ExploreAllStoreInteraction.TabOption(
            tabName = name,
            tabPosition = tabPosition,
            tabValue = name,
            tabType = "category"
        )
        val stableErrorText = context?.resources?.getString(R.string.stores_categories_tab_name) ?: ""
        val destination = ActionToCategoryStores(name, stableErrorText, 2, tabOption)
        findNavController().navigateSafely(destination)
    }

    companion object {
        const val INITIAL_POSITION = 0

        @JvmStatic
        fun updateStoreList(fragment : StoresFragment, view : RecyclerView, stores : List<StoreBasicInfo>, tab : TabTracking) {
            // Impressions are tracked on every call, under a copy of the tab with type "tab", even
            // when the adapter only gets a new list.
            val impression = tab.copy(type = "tab")
            CardUtils.trackImpressions(impression, stores)

            // The first call creates the adapter with this fragment's handlers. Later calls
            // replace its list and redraw it. An adapter of any other type is left as it is.
            if (view.adapter == null) {
                view.adapter = StoreListAdapter(stores, tab, fragment.storeClickHandler, fragment.followClickHandler, fragment.viewModel.followedStoreIds)
            }
            else {
                (view.adapter as? StoreListAdapter)?.also { adapter ->
                    adapter.stores = stores
                    adapter.notifyDataSetChanged()
                }
            }
        }

        @JvmStatic
        fun updateEmptyState(fragment : StoresFragment, size : Int) {
            // Exactly one of the empty-state view and the following list is visible. A size of 0
            // shows the empty state; any other size shows the list.
            if (size == 0) {
                val view = fragment.binding.followingEmptyState
                view.visibility = View.VISIBLE
                val group = fragment.binding.followingStoresList
                group.visibility = View.GONE
            } else {
                fragment.binding.followingEmptyState.visibility = View.GONE
                val group = fragment.binding.followingStoresList
                group.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Handles the dialog's right button, which confirms unfollow or enables notifications. Nothing
     * happens unless the store, action and position were all stored. A null pendingFollowAction
     * also does nothing.
     */
    override fun onRightButtonClicked() {
        val userId =  UserSession.userId.value
        if (selectedStore != null && selectedFollowAction != null && selectedPosition != null) {
            selectedStore?.also { selectedStore ->
                selectedFollowAction?.also { selectedFollowAction ->
                    selectedPosition?.also { selectedPosition ->
                        val tab = pendingTab
                        when (pendingFollowAction) {
                            FollowDialogType.Follow -> {
                                // Notifications are enabled before the follow call, and FOLLOW is
                                // passed explicitly instead of the stored action.
                                UserSession.setFollowNotificationsEnabled(true)
                                StoreFollowRepository.updateFollow(userId, selectedStore, UserFollowInput.UserFollowAction.FOLLOW)
                                tab?.also {
                                    CardUtils.trackFollow(it, selectedStore, selectedPosition)
                                }
                            }
                            FollowDialogType.Unfollow -> {
                                // Uses the stored action, which followClickHandler set to UNFOLLOW
                                // whenever it chose this dialog type.
                                StoreFollowRepository.updateFollow(userId, selectedStore, selectedFollowAction)
                                tab?.also {
                                    CardUtils.trackUnfollow(it, selectedStore, selectedPosition)
                                }
                            }
                            null -> { }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the left button. For the notification prompt ("maybe later"), notifications are
     * turned off but the store is still followed, with no follow tracking on this path. For the
     * unfollow dialog it is the cancel button, so nothing changes.
     */
    override fun onLeftButtonClicked() {
        val userId =  UserSession.userId.value
        selectedStore?.also {  selectedStore ->
            when (pendingFollowAction) {
                FollowDialogType.Follow -> {
                    UserSession.setFollowNotificationsEnabled(false)
                    StoreFollowRepository.updateFollow(userId, selectedStore, UserFollowInput.UserFollowAction.FOLLOW)
                }

                FollowDialogType.Unfollow -> {
                }

                null -> {
                }
            }
        }
    }

    /**
     * Rebinds the four store lists so rows redraw, for example to show follow state. Lists whose
     * adapter is not yet set are skipped.
     */
    fun refreshRecyclerAdapters() {
        binding.freeShippingList.adapter?.notifyDataSetChanged()
        binding.popularStoresList.adapter?.notifyDataSetChanged()
        binding.trendingStoresList.adapter?.notifyDataSetChanged()
        binding.searchStoreList.adapter?.notifyDataSetChanged()
    }

    /**
     * The tab names are filled in before binding.viewModel is assigned. Setting viewLifecycleOwner
     * lets LiveData bound in the layout follow the view's lifecycle. The page-view event is sent
     * each time a view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StoresFragmentBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.categoriesTab.also { slice ->
            slice.name = context?.resources?.getString(R.string.stores_categories_tab_name)
        }
        viewModel.freeShippingTab.also { slice ->
            slice.name = context?.resources?.getString(R.string.stores_free_shipping_tab_name)
        }
        binding.viewModel = viewModel
        binding.searchHint = context?.resources?.getString(R.string.stores_search_for_stores_text_input_hint)
        binding.storesNotFound.title.text = context?.resources?.getString(R.string.stores_no_matching_results_found_title)
        setHasOptionsMenu(true)
        Analytics.track(ExploreAllStores())
        return binding.root
    }

    /**
     * The menu is inflated only while this fragment is the current screen. The search item starts
     * hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (!ScreenTracker.isCurrentScreen(this))
            return

        inflater.inflate(R.menu.explore_appbar_menu, menu)
        searchMenuItem = menu.findItem(R.id.explore_search)
        searchMenuItem?.isVisible = false

        searchMenuItem?.also { searchMenuItem ->
            searchMenuItem.setOnMenuItemClickListener {
                // Opens the overlay search bar and hides the icon. The first branch of
                // searchClickListener reverses both steps.
                binding.searchBarOverlay.visibility = View.VISIBLE
                this.searchMenuItem?.isVisible = false
                true
            }
        }
    }

    /**
     * Hides the keyboard when the view goes away, so it does not stay open over the next screen.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ScreenTracker.hideKeyboard(this)
    }

    /**
     * A blank query restores the saved tab. A non-blank query means search is active, so the tabs
     * are hidden and the results list is shown. Every resume then redraws all store lists.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.searchQuery.value.isNullOrBlank()) {
            binding.ralmeToTabLayout.getTabAt(viewModel.selectedTabPosition)?.select()
        } else {
            binding.ralmeToTabLayout.visibility = View.GONE
            binding.searchStoreList.visibility = View.VISIBLE
        }

        refreshRecyclerAdapters()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both search fields share the clear and key listeners. Each field has its own focus
        // listener.
        binding.appBarLayout.addOnOffsetChangedListener(SearchAppBarOffsetListener(this))
        binding.ralmeToTabLayout.addOnTabSelectedListener(ShopByStoreTabListener(this))
        viewModel.ralmeToTabs.observe(viewLifecycleOwner, ShopByStoreTabsObserver(this))
        viewModel.followingStoreCount.observe(viewLifecycleOwner, FollowingCountObserver(this))
        viewModel.searchQuery.observe(viewLifecycleOwner, SearchQueryObserver(this))
        binding.searchAppbarClearButton.setOnClickListener(searchClickListener)
        binding.searchBarClearButton.setOnClickListener(searchClickListener)
        binding.searchAppbarEditText.setOnKeyListener(searchKeyListener)
        binding.searchBarEditText.setOnKeyListener(searchKeyListener)
        binding.searchAppbarEditText.onFocusChangeListener = SearchFocusListeners.appbarSearch
        binding.searchBarEditText.onFocusChangeListener = SearchFocusListeners.searchBar

        // This block is skipped when context is null. In that case none of the carousels, sections
        // or categories are connected; only the following list is observed.
        context?.resources?.also { resources ->
            val tabOption = TabTracking(
                "tab option",
                this.resources.getString(R.string.stores_free_shipping_tab_name),
                3,
                followedStoreIds = viewModel.followedStoreIds
            )
            // The free-shipping carousel gets this fragment's handlers and a tracking tab. The
            // search-results carousel has no tab and uses search-specific click handlers instead.
            val adapter = StoreCarouselAdapter(
                storeClickHandler,
                tabOption,
                followClickHandler,
                viewModel.followedStoreIds
            )

            val adapter2 = StoreCarouselAdapter(SearchStoreClickHandler(this),null, SearchFollowClickHandler(this), viewModel.followedStoreIds)
            binding.freeShippingList.adapter = adapter
            // Each adapter is set on its list before its data source is observed, so the first
            // value goes to an adapter that is already in place.
            viewModel.freeShippingStores.observe(viewLifecycleOwner, StoreAdapterObserver(0, adapter))
            binding.searchStoreList.adapter = adapter2
            viewModel.searchResults.observe(viewLifecycleOwner, StoreAdapterObserver(1, adapter2))

            LiveDataUtils.observe(viewModel.popularStores, viewLifecycleOwner, StoreSectionObserver(0, this, resources))
            viewModel.categories.observe(viewLifecycleOwner, CategoriesObserver(this, resources))
            LiveDataUtils.observe(viewModel.trendingStores, viewLifecycleOwner, StoreSectionObserver(1, this, resources))

        }


        // Observed outside the context check, so the following list and its empty state update
        // even when the carousel setup was skipped.
        LiveDataUtils.observe(viewModel.followingStores, viewLifecycleOwner, FollowingStoresObserver(this))
    }
}

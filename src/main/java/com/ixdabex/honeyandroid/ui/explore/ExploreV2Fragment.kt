/*
 * Runs the Explore screen: a vertical RecyclerView whose delegate adapter pairs each item class
 * with the view class that renders it, and which holds a single placeholder until real items
 * arrive. onCreateView inflates the binding and binds the view model. onViewCreated then builds
 * the list, rebuilds the options menu on action-bar state changes and starts the collections job,
 * so the binding must exist before any handler or listener touches it. A scroll listener sends
 * analytics for positions that newly come into view, and onResume records a screen view only when
 * arriving from another screen. The handler properties expose navigation, banner closing, search
 * and reloading as callables, and the adapter delegates receive the fragment itself.
 */
package com.ixdabex.honeyandroid.ui.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdabex.honeyandroid.R
import analytics.SdataTracker
import analytics2.ModalAction
import com.ixdabex.honeyandroid.api.honey.model.Store
import app.adapter.ClassDelegate as item
import app.decoration.DividerDecoration
import app.ui.explore.CarouselType
import explore.CashBackStoresCarouselView
import explore.CollectionCarouselView
import explore.CollectionViewModel
import app.ui.collections.ExploreCollectionItem as CollectionsHeroItem
import app.ui.collections.CollectionsHeroView
import app.collections.CollectionItem as DailyDealsItem
import app.dialog.ExclusionsInfoItem
import app.explore3.FilterOptionItem
import app.explore3.GoldBannerView
import app.explore4.ExploreCollectionCardItem
import app.collections.ExploreCollectionCarouselView
import explore.ExploreCollectionItem
import explore.coupon.ExploreCouponView
import explore.coupon.ExploreCouponViewModel
import app.explore4.ExploreHomeHeaderView
import app.ui.explore.ExploreSearchMenuListener
import app.store.ui2.ExploreStoresViewModel
import app.ui.explore.ExploreViewModel
import app.ui.placeholder.FullScreenPlaceholderView
import product.moreresults.MoreResultsItem
import product.moreresults.MoreResultsView
import app.ui.placeholder.PlaceholderItem
import app.explore2.ExploreCarouselItem as ProductCarouselItem
import app.explore2.ExploreCarouselView as ProductCarouselView
import app.store.ui.ExploreCollectionItem as StoreCarouselItem
import app.store.ui.StoreCarouselView
import melretix.MelreTixItem
import melretix.MelreTixOverviewView
import app.dialog.TermsView
import ui.clearItemDecorations
import ui.visibleRange
import app.ui2.BaseActionBarFragment
import app.ui2.ActionGlobalStoreResolverFragmentSource as ExploreStoreResolverSource
import navigation.navigateSafely
import fragments.canModifyUi
import app.util2.CrashLogger
import app.util2.LogLevel
import app.util2.RemoteConfigManager2
import androidx.databinding.DataBindingUtil
import app.databinding.ErrorStateBinding as ExploreV2FragmentBinding
import app.ui.explore.ShowExclusionsDialogJob
import app.ui.explore.UpdateCollectionsJob
import observers.ObserverDispatcher
import app.adapter.DelegateAdapter as DiffAdapter
import app.adapter.Item
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview
import com.ixdabex.honeyandroid.sdata.events.Explore2GoldBannerClick
import com.ixdabex.honeyandroid.sdata.events.Explore2GoldBannerView
import com.ixdabex.honeyandroid.ui.explore.exploreStoreComponent.ExploreStoresComponentView
import com.ixdabex.honeyandroid.ui.model.ExploreCollection
import java.util.Date
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext

class ExploreV2Fragment : BaseActionBarFragment() {
    /**
     * Assigned in onCreateView and read by every handler and by the scroll listener, so calling
     * any of them before the view is created throws for an uninitialized lateinit.
     */
    lateinit var binding: ExploreV2FragmentBinding

    private var searchMenuItem: MenuItem? = null

    /**
     * Resolved through Koin's getViewModel on first access; NONE skips locking, so that first read
     * must not race across threads.
     */
    val viewModel: ExploreViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ExploreViewModel>()
    }

    /**
     * Holds the adapter positions that were visible at the last scroll callback. The start value
     * -1..-1 contains no real position, so the first callback reports every visible item; a first
     * range of 0..3 reports 0, 1, 2 and 3.
     */
    private var visibleRange = IntRange(-1, -1)
    /**
     * Backing list for closeBannerHandler: after a close, the adapter receives this whole list, so
     * the adapter then shows exactly what remains here.
     */
    var bannerItems = mutableListOf<Item>()

    /**
     * The position argument is ignored; every click resolves the store by its id with
     * "explore_page" as the source.
     */
    val storeClickHandler: (Store, Int) -> Unit = { store, _ ->
        val directions = ExploreStoreResolverSource(store.storeId, "explore_page")
        findNavController().navigateSafely(directions)
    }

    /**
     * A named function type, so the handler can be passed anywhere a (NavDirections) -> Unit is
     * expected.
     */
    interface NavigateHandler : (NavDirections) -> Unit

    val navigateHandler = object : NavigateHandler { override fun invoke(directions: NavDirections) {
        // The scrollbar is turned off before navigating, and once navigation is requested the host
        // action bar's home-as-up arrow is cleared.
        binding.list.isVerticalScrollBarEnabled = false
        findNavController().navigateSafely(directions)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)!!
    } }

    /**
     * Acts only while a banner remains: it drops the first entry, resubmits the rest and logs a
     * close. With [a, b] the list becomes [b]; with an empty list nothing is submitted or tracked.
     */
    val closeBannerHandler: () -> Unit = {
        if (bannerItems.isNotEmpty()) {
            bannerItems.removeAt(0)
            (binding.list.adapter as DiffAdapter).submitItems(bannerItems)
            SdataTracker.fillAndSend(Explore2GoldBannerClick(ModalAction.CLOSE.value))
        }
    }

    interface SearchQueryHandler : (String?) -> Unit

    /**
     * Launches on the fragment's lifecycleScope rather than the view's, so the job is cancelled
     * only when the fragment itself is destroyed; the query may be null.
     */
    val searchQueryHandler = object : SearchQueryHandler { override fun invoke(query: String?) {
        lifecycleScope.launch {
            ShowExclusionsDialogJob(this@ExploreV2Fragment, query)()
        }
    } }

    /**
     * Runs the adapter's recycle hook on each attached child without detaching it, then asks the
     * view model to load more. If the adapter is not a DiffAdapter, only loadMore runs.
     */
    val refreshVisibleItemsHandler: () -> Unit = {
        val list = binding.list
        val adapter = list.adapter as? DiffAdapter
        if (adapter != null) {
            for (view in list.children) {
                val viewHolder = list.getChildViewHolder(view)
                adapter.onViewRecycled(viewHolder)
            }
        }
        viewModel.loadMore()
    }

    override fun onStart() {
        super.onStart()
    }

    /** Shows the gold balance [points] in the host's bar, or hides the pill without them. */
    fun setupActionBar(activity: app.ui2.AppBarActivity) {
        points?.let { activity.showPoints(it, animatePoints) } ?: activity.setPointsPillVisible(false, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        // Each change of action-bar state rebuilds the options menu, which runs
        // onCreateOptionsMenu again.
        viewModel.actionBarState.observe(viewLifecycleOwner) {
            activity?.invalidateOptionsMenu()
        }
        // The dispatcher rebuilds the list once collections arrive; observing keeps this LiveData active for the
        // lifetime of the view.
        viewModel.headerVisible.observe(viewLifecycleOwner, ObserverDispatcher(11, this))
        // Launched on the view's lifecycle scope, so the job is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { UpdateCollectionsJob(this@ExploreV2Fragment)() }
    }

    override fun onResume() {
        super.onResume()
        // Declared again on every resume so that onCreateOptionsMenu keeps being called.
        setHasOptionsMenu(true)
        viewModel.userRepository.refresh()
        val sdataTracker = GlobalContext.get().get<SdataTracker>()
        // Record the screen change only when arriving from another screen
        if ("explore" != sdataTracker.currentScreen) {
            val date = Date()
            // previousScreen has to be copied before currentScreen is overwritten, otherwise both
            // would read "explore".
            sdataTracker.previousScreen = sdataTracker.currentScreen
            sdataTracker.currentScreen = "explore"
            sdataTracker.currentScreenStart = date
            sdataTracker.screenListener.trackScreen("explore")
            CrashLogger.log("ScreenView: explore", LogLevel.BREADCRUMB)
        }
    }

    fun setupRecyclerView() {
        // A new layout manager is installed on every call.
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.list.layoutManager = layoutManager
        context?.also { context ->
            if (RemoteConfigManager2.isFeatureEnabled("cardLayoutEnabled")) {
                ContextCompat.getDrawable(context, R.drawable.divider_large)?.let {
                    val decoration = DividerDecoration(it)
                    binding.list.addItemDecoration(decoration)
                }
                val background = resources.getColor(R.color.grey000, context.theme)
                binding.list.setBackgroundColor(background)
            } else {
                binding.list.clearItemDecorations()
                val background = resources.getColor(R.color.grey50, context.theme)
                binding.list.setBackgroundColor(background)
            }
        }
        // The adapter is built only once; later calls keep the existing adapter and its items.
        if (binding.list.adapter == null) {
            val components = listOf(
                item(FilterOptionItem::class.java, GoldBannerView::class.java, this),
                item(DailyDealsItem::class.java, ExploreCollectionCarouselView::class.java, this),
                item(CollectionViewModel::class.java, CollectionCarouselView::class.java, this),
                item(ExploreCollectionItem::class.java, CashBackStoresCarouselView::class.java, this),
                item(StoreCarouselItem::class.java, StoreCarouselView::class.java, this),
                item(CollectionsHeroItem::class.java, CollectionsHeroView::class.java, this),
                item(ProductCarouselItem::class.java, ProductCarouselView::class.java, this),
                item(MoreResultsItem::class.java, MoreResultsView::class.java, this),
                item(ExclusionsInfoItem::class.java, TermsView::class.java, this),
                item(PlaceholderItem::class.java, FullScreenPlaceholderView::class.java, this)
            ).toMutableList()
            // Appended after the base delegates; each entry pairs an item class with the view that
            // renders it.
            val goldBanners = listOf(
                item(ExploreCollectionCardItem::class.java, ExploreHomeHeaderView::class.java, this),
                item(ExploreCouponViewModel::class.java, ExploreCouponView::class.java, this),
                item(MelreTixItem::class.java, MelreTixOverviewView::class.java, this),
                item(ExploreStoresViewModel::class.java, ExploreStoresComponentView::class.java, this),
                item(ExclusionsInfoItem::class.java, TermsView::class.java, this)
            )
            components.addAll(goldBanners)

            val adapter = DiffAdapter(components)

            // Starts with a single placeholder so the full-screen placeholder view shows until
            // real items replace it.
            adapter.replaceItems(listOf(PlaceholderItem()))
            binding.list.adapter = adapter
        }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            // Also called with dx and dy of 0 when a layout pass changes the visible range, so
            // items shown without any scrolling are reported too.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = binding.list.layoutManager as LinearLayoutManager
                val range = layoutManager.visibleRange()
                // Report only the positions that became visible since the last scroll
                range.minus(visibleRange).map { index ->
                    val adapter = binding.list.adapter as DiffAdapter
                    val items = adapter.items
                    // Skips positions outside the current item list.
                    if (index in items.indices) {
                        when (val item = items[index]) {
                            is FilterOptionItem -> {
                                SdataTracker.fillAndSend(Explore2GoldBannerView())
                            }
                            is ExploreCollectionItem -> item.pageIndex.value = index
                            else -> {
                                val collection: ExploreCollection?
                                var type = CarouselType.PRODUCT_CAROUSEL
                                if (item is DailyDealsItem) {
                                    type = CarouselType.DAILY_DEALS_CAROUSEL
                                    collection = item.collectionLiveData.value
                                } else if (item is CollectionViewModel) {
                                    type = CarouselType.STORE_CAROUSEL
                                    collection = item.collectionLiveData.value
                                } else if (item is ProductCarouselItem) {
                                    collection = item.collectionLiveData.value
                                } else if (item is CollectionsHeroItem) {
                                    type = CarouselType.HERO
                                    collection = item.collectionState.value
                                } else {
                                    collection = null
                                }
                                collection?.let {
                                    // page_index falls back to 0 and the template to "carousel"
                                    // when either is unset.
                                    SdataTracker.fillAndSend(
                                        Explore2CollectionPreview.View(
                                            page_index = viewModel.pageNumberState.value ?: 0,
                                            collection_position = index,
                                            collection_id = it.collectionId,
                                            collection_type = type.sDataType,
                                            collection_template = it.template ?: "carousel",
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // Makes each mapped lambda return Unit; the list that map produces is
                    // discarded.
                    Unit
                }
                // Saved after reporting, so the next callback compares against this range.
                visibleRange = range
            }
        }
        binding.list.addOnScrollListener(scrollListener)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Leaves the menu empty while canModifyUi() is false.
        if (!canModifyUi()) {
            return
        }
        inflater.inflate(R.menu.explore_appbar_menu, menu)
        searchMenuItem = menu.findItem(R.id.explore_search)
        searchMenuItem?.setOnMenuItemClickListener(ExploreSearchMenuListener(this@ExploreV2Fragment))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.explore_v2_fragment, container, false)
        binding.apply {
            // The binding observes LiveData with the view's lifecycle and receives the view model
            // as its item variable.
            this.lifecycleOwner = viewLifecycleOwner
            this.setItem(viewModel)
        }
        showAppBar = true
        showHomeIcon = true
        return binding.root
    }

}

/*
 * Drives a store page: it reads the navigation arguments for a store id and query, seeds a store
 * view model and an activity-wide search-query view model, and binds the header, search box and
 * two carousels to their data. onCreate must create the view model before onCreateView and
 * onViewCreated use it, and the binding from onCreateView is used by every later callback. The
 * loaded store data in viewModel.storeSearchResults is read by the follow, category, product and
 * sale analytics. When that data is absent, some events fall back to args.storeId and others send
 * nothing. Clicks lead either to search results filtered by category or deal, or to a product
 * page.
 */
package com.ixdabex.honeyandroid.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.SaleSource
import analytics.SdataTracker
import app.analytics.AnalyticsTracker
import app.click.ClickHandler
import app.clicks2.ClickDispatcher
import app.deals.mapping.CouponUtils
import app.deals.mapping.filterInsights
import app.graphql3.StorefrontDealCollectionsQuery
import app.livedata.observeOnce
import app.util2.CrashLogger
import app.util2.LogLevel
import navigation.navigateSafely
import app.observers.LiveDataObserver
import observers.ObserverDispatcher
import app.observers2.ActionObserver
import app.observers2.CopyClickListener
import app.productsearch.FilterBarLabels
import app.productsearch.ProductSearchSettings
import app.reward.ui.OptionDialogFragment
import app.reward.ui.RewardIconSelector
import app.norbera.DispatchObserver
import app.search.DealType
import app.search.FollowAction
import app.shopbycategory.ShopByCategoryDialog
import app.storefront.StoreDealAdapter
import app.storefront.model.StorefrontProductCollection
import app.store.search.FollowDialogChoice
import app.store.search.MenuItemClickDispatcher
import app.store.search.SearchQueryViewModel
import app.store.search.StoreButtonClickListener
import app.store.search.StoreFragmentArgs
import app.store.search.StoreKeyListener
import app.store.search.StoreToSearchResultsAction
import app.store.search.StoreViewModel
import app.store.search.StorefrontCollectionAdapter
import app.store2.StoreFragment2
import app.store2.ProductDisplayFragment
import app.store.search.fetchDealCollections
import app.store.search.fetchProductCollection
import androidx.lifecycle.Observer
import app.ui2.BaseActionBarFragment
import app.ui2.ProductFragmentArgs
import app.ui2.SwitchClickListener
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings
import com.ixdabex.honeyandroid.sdata.SDataDealCarouselContent
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.ixdabex.honeyandroid.sdata.events.AppStoreFollow
import com.ixdabex.honeyandroid.sdata.events.EventCategory
import com.ixdabex.honeyandroid.sdata.events.MobileStore
import com.ixdabex.honeyandroid.sdata.events.StoreFrontCategoryInteraction
import com.ixdabex.honeyandroid.sdata.events.StorefrontCollectionCarouselClick
import com.ixdabex.honeyandroid.sdata.events.StorefrontCollectionCarouselProductView
import com.ixdabex.honeyandroid.sdata.events.StorefrontSaleCarouselClick
import com.ixdabex.honeyandroid.sdata.events.StorefrontSaleCarouselView
import app.databinding.StoreSearchBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import java.util.Date
import java.util.Locale

class StoreFragment : BaseActionBarFragment(), OptionDialogFragment.ActionListener,
    ShopByCategoryDialog.CategoryListener {
    val koinDependency: RewardIconSelector by inject()
    /**
     * Its enum name, when set, is sent as collection_id in product carousel view and click events;
     * while null, those events carry no collection id.
     */
    var sourceType: StorefrontProductCollection.CollectionType? = null
    /**
     * navArgs reads the fragment's arguments lazily, on the first access through args, so args is
     * only usable once the fragment has its arguments.
     */
    private val navArgsLazy = navArgs<StoreFragmentArgs>()
    val args: StoreFragmentArgs
        get() = navArgsLazy.value
    lateinit var viewModel: StoreViewModel
    lateinit var binding: StoreSearchBinding
    /**
     * Scoped to the hosting activity, so the search query held here is shared with other fragments
     * of that activity.
     */
    private val filterViewModelLazy = activityViewModels<SearchQueryViewModel>()
    val filterViewModel: SearchQueryViewModel
        get() = filterViewModelLazy.value
    /**
     * Chooses what onRightButtonClick does: Follow or Unfollow update the follow state, and null
     * or any other value does nothing.
     */
    var followAction: FollowDialogChoice? = null
    /**
     * Must be non-null for the dialog's right button to have any effect; its store display
     * fragment is what the follow update is sent for.
     */
    var store: StoreFragment2? = null
    val carouselItems = ArrayList<StoreCategoryItem>()
    /**
     * Both are written by categoryClickHandler when a carousel category is tapped.
     */
    var productQuery: ProductSearchSettings? = null
    var selectedCategory: StoreCategoryItem? = null
    var searchMenuItem: MenuItem? = null
    var shopByCategoryDialog: ShopByCategoryDialog? = null
    /** The query this store page searches with, and the store's label; set when the store loads. */
    var searchQuery: String? = null
    var storeLabel: String? = null

    /** Shows the loaded store's query and label in the header. */
    fun refreshStoreViews() {
        binding.storeHeader.storeDisplayTitle.text = searchQuery
        binding.storeHeader.storeName.text = storeLabel
    }

    /**
     * A null args.query becomes "", so the shared query and the default settings built in
     * onCreateView never hold null; the view model is resolved here because both view callbacks
     * dereference the lateinit viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filterViewModel.searchQuery.value = args.query ?: ""
        viewModel = getViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflating needs the attached fragment's menu resources, so a detached fragment adds no
        // items.
        if (!isAdded) {
            return
        }

        // Clicks on the search item are routed through a MenuItemClickDispatcher that is given
        // this fragment; the apply block runs on the inflate result, so menu here is the method's
        // parameter.
        inflater.inflate(R.menu.explore_appbar_menu, menu).apply {
            searchMenuItem = menu.findItem(R.id.explore_search)
            searchMenuItem.let {
                it?.setOnMenuItemClickListener(MenuItemClickDispatcher(0, this@StoreFragment))
            }
        }
    }

    /**
     * Besides turning on the options menu, records a "store" screen view through the shared
     * SdataTracker, moving the old current screen into previousScreen and stamping the start time.
     */
    override fun clearSecureFlag() {
        super.clearSecureFlag()
        setHasOptionsMenu(true)
        val tracker = GlobalContext.get().get<SdataTracker>()
        // Only record a screen view when the current screen actually changes
        if ("store" != tracker.currentScreen) {
            val date = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = "store"
            tracker.currentScreenStart = date
            tracker.screenListener.trackScreen("store")
            CrashLogger.log("ScreenView: " + "store", LogLevel.BREADCRUMB)
        }
        // Prefers the name derived from the loaded store results; if nothing is loaded yet, the
        // raw query argument is used, so before loading a query of "shoes" shows as "shoes".
        storeName = viewModel
            .storeSearchResults
            .value
            ?.let { CouponUtils.getStoreName(it) }
            ?: args.query
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, unlike the screen view in clearSecureFlag, which is skipped while
        // the tracker already shows "store".
        AnalyticsTracker.trackScreen(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The store id serves both as the collection slug and as the view model's query;
        // onViewCreated later reads that query to decide whether to fetch anything.
        viewModel.collectionSlug = args.storeId
        viewModel.searchQuery.value = args.storeId
        // Tying the binding to viewLifecycleOwner stops its LiveData updates when the view is
        // destroyed, even though the fragment itself may live on in the back stack.
        binding = StoreSearchBinding.inflate(inflater, container, false).apply {
            viewModel = this@StoreFragment.viewModel
            filterViewModel = this@StoreFragment.filterViewModel
            lifecycleOwner = this@StoreFragment.viewLifecycleOwner
        }
        this@StoreFragment.viewModel.filterState = FilterBarLabels(this@StoreFragment.resources)

        // Default settings are posted only when none exist, so a view recreated from the back
        // stack keeps the settings already in the view model; the query comes from the shared
        // filter view model and sorting starts from a default ProductSortFilterSettings.
        if (viewModel.settings.value == null) {
            viewModel.postSettingsUnforced(
                ProductSearchSettings(
                    query = filterViewModel.searchQuery.value.orEmpty(),
                    productSortFilterSettings = ProductSortFilterSettings()
                ), false
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // The listener properties used here are declared at the end of the class but are
            // initialized when the fragment is constructed, so they are ready before any view
            // callback runs.
            searchInput.setOnKeyListener(StoreKeyListener(this@StoreFragment))
            clearButton.setOnClickListener(onSearchIconClick)
            storeHeader.navBack.setOnClickListener(onBackClick)
            storeHeader.storeDisplayTitle.setOnClickListener(onHeaderClick)
            storeHeader.storeName.setOnClickListener(onHeaderClick)
            storeHeader.followButton.setOnClickListener(onFollowClick)
            productCountButton.setOnClickListener(onSearchClick)
            emptyState.emptyStateCell.setOnClickListener(StoreButtonClickListener(this@StoreFragment, 0))
        }

        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again on the next onViewCreated.
        viewModel.storeSearchResults.observe(viewLifecycleOwner, CopyClickListener(16, this))

        viewModel.storeSubcategories.observe(viewLifecycleOwner, ActionObserver(10, this))

        viewModel.storeName.observe(viewLifecycleOwner, app.ui2.ObserverDispatcher(10, this))

        // Switches the follow button between its following and follow labels each time isFollowed
        // changes.
        viewModel.isFollowed.observe(viewLifecycleOwner) { binding.storeHeader.followButton.setText(if (it) R.string.iab_header_view_following_store else R.string.iab_header_view_follow_store) }

        viewModel.storeDetailsLazy.observe(viewLifecycleOwner, LiveDataObserver(13, this))

        viewModel.subcategoryTitles.observe(viewLifecycleOwner, ObserverDispatcher(19, this))

        // The adapter reports product views and clicks through productViewHandler and
        // productClickHandler, which send analytics and open the product page.
        val collectionsAdapter = StorefrontCollectionAdapter(productViewHandler, productClickHandler)
        // observeOnce passes only one emission of the product collection to the dispatcher, so
        // later changes do not reach this adapter.
        binding.productsCollectionItems.adapter = collectionsAdapter
        (viewModel.productCollectionLive as LiveData<Any?>).observeOnce(viewLifecycleOwner, DispatchObserver(9, this, collectionsAdapter))

        val nameSource = viewModel.storeNameSource.value
        val storeId = viewModel.searchQuery.value
        // Without a store id no request is made; an empty RECOMMENDATIONS collection is posted
        // instead. Otherwise the fetch runs in viewModelScope, so it is tied to the view model and
        // not to this view.
        if (storeId == null) {
            viewModel.productCollectionResult.value = StorefrontProductCollection(
                StorefrontProductCollection.CollectionType.RECOMMENDATIONS,
                emptyList()
            )
        } else {
            viewModel.viewModelScope.launch {
                viewModel.fetchProductCollection(storeId, nameSource)
            }
        }

        // Sale carousel views and clicks go to saleDealViewHandler and dealClickHandler.
        val dealsAdapter = StoreDealAdapter(saleDealViewHandler, dealClickHandler)
        binding.storefrontCollectionsList.adapter = dealsAdapter
        // The adapter is filled once from the first emission, and notifyDataSetChanged redraws
        // every row because no item-level diff is made.
        viewModel.productResultsLive.observeOnce(viewLifecycleOwner, Observer { dealsAdapter.deals = it; dealsAdapter.notifyDataSetChanged() })

        val dealsStoreId = viewModel.searchQuery.value
        // Deal collections are requested only when a store id exists; unlike products, no empty
        // fallback is posted.
        if (dealsStoreId != null) {
            viewModel.viewModelScope.launch {
                viewModel.fetchDealCollections(dealsStoreId)
            }
        }
    }

    /**
     * The dialog's left button deliberately leaves the follow state unchanged.
     */
    override fun onLeftButtonClick() {
        // NO OP
    }

    override fun onRightButtonClick() {
        // Without a store there is nothing to follow or unfollow, so the dialog press is ignored.
        val stf = store ?: return
        when (followAction) {
            FollowDialogChoice.Follow -> {
                // followStore sends the FOLLOW event after the update call; the UNFOLLOW branch
                // builds its own event inline.
                viewModel.updateStoreFollow(stf.fragments.storeDisplayFragment, FollowAction.FOLLOW)
                followStore()
            }
            FollowDialogChoice.Unfollow -> {
                viewModel.updateStoreFollow(stf.fragments.storeDisplayFragment, FollowAction.UNFOLLOW)
                // The unfollow event is sent only when store results are loaded, since the store
                // id comes from them.
                viewModel.storeSearchResults.value?.let { storeData ->
                    val store = SdataEvent.SdataStore(CouponUtils.getStoreId(storeData))
                    SdataTracker.fillAndSend(
                        AppStoreFollow(
                            action = AppStoreFollow.Action.CLICK,
                            action_type = AppStoreFollow.ActionType.UNFOLLOW,
                            store = store,
                            sub_src = "store"
                        )
                    )
                }
            }
            else -> {
                // NO OP
            }
        }
    }

    /**
     * Sends a FOLLOW click event for the loaded store with sub_src "store"; it sends nothing if
     * the store results have not loaded.
     */
    fun followStore() {
        viewModel.storeSearchResults.value?.let {
            val store = SdataEvent.SdataStore(CouponUtils.getStoreId(it))
            SdataTracker.fillAndSend(
                AppStoreFollow(
                    action = AppStoreFollow.Action.CLICK,
                    action_type = AppStoreFollow.ActionType.FOLLOW,
                    store = store,
                    sub_src = "store"
                )
            )
        }
    }


    // Category Listener Callbacks
    override fun onAnalyticsEvent(position: String, categoryItem: EventCategory?) {
        // "shop_all" sends a view_all click whether or not a category is given; "shop_by_category"
        // sends a tile click only with a non-null category; any other position sends nothing.
        when {
            position == "shop_all" -> SdataTracker.fillAndSend(
                StoreFrontCategoryInteraction(
                    navigation_type = "category_list",
                    element_clicked = "view_all",
                    action = "click",
                    mobile_store = getMobileStore()
                )
            )
            categoryItem != null && position == "shop_by_category" -> {
                trackCategoryClick(categoryItem, "category_list")
            }
        }
    }

    /**
     * The position given becomes navigation_type, for example "category_list" from the dialog or
     * "carousel" from categoryClickHandler.
     */
    private fun trackCategoryClick(categoryItem: EventCategory, position: String) {
        val categoryTile = StoreFrontCategoryInteraction(
            navigation_type = position,
            element_clicked = "category_tile",
            action = "click",
            categories = listOf(categoryItem),
            mobile_store = getMobileStore()
        )
        SdataTracker.fillAndSend(categoryTile)
    }

    override fun onCategorySelected(category: StoreCategoryItem) {
        // A null or empty title falls back to the "all items" string, which is itself null once
        // the fragment has no context.
        val categoryName =
            if (category?.categoryTitle.isNullOrEmpty()) {
                context?.getString(R.string.store_search_results_store_front_all_items_title)
            } else {
                category?.categoryTitle
            }
        // Opens search results for this store and category; the two trailing false values go where
        // dealClickHandler passes its onSale and hasOffers flags.
        findNavController()
            .navigateSafely(
                StoreToSearchResultsAction(
                    args.storeId,
                    category,
                    categoryName,
                    args.query ?: "",
                    args.source,
                    "store",
                    false,
                    false
                )
            )
    }

    override fun onCategoriesUpdated(categories: List<StoreCategoryItem>) {
        // Null categories send categories as null rather than an empty list; indices are list
        // positions from 0, for example [A, B] gives (A, 0) and (B, 1).
        var categoryItems: ArrayList<EventCategory>? = null
        categories?.let {
            val itemList = ArrayList<EventCategory>()
            categories.forEachIndexed { index, storeCategoryItem ->
                itemList.add(EventCategory(storeCategoryItem.categoryTitle, index))
            }
            categoryItems = itemList
        }
        // A single view event lists every category the dialog now shows, each with its list
        // position.
        val categoryTile = StoreFrontCategoryInteraction(
            navigation_type = "category_list",
            action = "view",
            categories = categoryItems,
            mobile_store = getMobileStore()
        )
        SdataTracker.fillAndSend(categoryTile)
    }
    // End Category Listener Callbacks

    fun getMobileStore(): MobileStore {
        // With loaded results the store is described by id, display name and the checkout state's
        // raw value; otherwise only args.storeId is sent.
        return viewModel.storeSearchResults.value?.let { storeData ->
            val storeId = CouponUtils.getStoreId(storeData)
            val name = CouponUtils.getStoreDisplayName(storeData.fragments.storeDisplayFragment)
            val state = storeData.checkoutState?.rawValue
            MobileStore(storeId, name, state)
        } ?: MobileStore(args.storeId)
    }

    /**
     * Records the click, then sets the query to the category path; productQuery stores
     * settings.value as read right after setQuery, and searchTextObserver is then called with the
     * same path.
     */
    val categoryClickHandler = { category: EventCategory, storeCategory: StoreCategoryItem ->
        // Track Click
        trackCategoryClick(category, "carousel")

        // Set query settings for search
        viewModel.setQuery(storeCategory.path)
        productQuery = viewModel.settings.value
        // Set category for current category path
        selectedCategory = storeCategory
        viewModel.searchTextObserver.invoke(storeCategory.path)
    }

    /**
     * Sends one carousel view event per category shown, carrying that single category and the
     * current store.
     */
    val categoryViewHandler: (EventCategory) -> Unit = { storeCategory ->
        SdataTracker.fillAndSend(
            StoreFrontCategoryInteraction(
                navigation_type = "carousel",
                action = "view",
                categories = listOf(storeCategory),
                mobile_store = getMobileStore()
            )
        )
    }

    /**
     * The insight type is lowercased with Locale.US so the value sent does not vary with the
     * device locale; with no insight, deal_insight is null.
     */
    private val productViewHandler: (ProductDisplayFragment) -> Unit = { collection ->
        val storefrontCollectionItem = SdataProduct(collection, viewModel.offerStateFlow.value)
        val collectionType = sourceType?.name
        val saleType = filterInsights(collection)?.type?.rawValue?.lowercase(Locale.US)?.let {
            SDataDorbeTo(it)
        }
        SdataTracker.fillAndSend(
            StorefrontCollectionCarouselProductView(
                product = storefrontCollectionItem,
                collection_id = collectionType,
                deal_insight = saleType
            ))
    }

    /**
     * Nothing is sent until store results load; an unmapped collection type leaves saleSource
     * null, and its toString() then sends the text "null" as content_type.
     */
    private val saleDealViewHandler: (StorefrontDealCollectionsQuery.Collection) -> Unit = { collection ->
        viewModel.storeSearchResults.value?.let {
            val saleSource = when (collection.collectionType) {
                DealType.CATEGORY_SALE -> SaleSource.CATEGORY
                DealType.OFFER -> SaleSource.OFFERS
                DealType.STORE_SALE -> SaleSource.STORE
                else -> null
            }
            val categoryMeta = collection.meta?.fragments?.storefrontDealCollectionMetaFragment
            // Only category sales carry a category path; store sales and offers send none, while
            // the min and max percentages are sent for every type.
            val categoryPath = if (saleSource == SaleSource.CATEGORY) {
                categoryMeta?.categoryPath
            } else {
                null
            }
            val storeSdata = SdataEvent.SdataStore(CouponUtils.getStoreId(it))
            val dealData = SDataDealCarouselContent(
                content_type = saleSource.toString(),
                category = categoryPath,
                min_percent = categoryMeta?.minValue,
                max_percent = categoryMeta?.maxValue
            )
            SdataTracker.fillAndSend(
                StorefrontSaleCarouselView(
                    content = dealData,
                    store = storeSdata
                )
            )
        }
    }

    /**
     * Sends the click event first, then opens the product page with its product id, the current
     * shared search query and the tapped position.
     */
    private val productClickHandler = { collectionDetails: ProductDisplayFragment, position: Int ->
        val storefrontCollectionItem = SdataProduct(collectionDetails, viewModel.offerStateFlow.value)
        val collectionType = sourceType?.name
        val saleType = filterInsights(collectionDetails)?.type?.rawValue?.lowercase(Locale.US)?.let {
            SDataDorbeTo(it)
        }
        SdataTracker.fillAndSend(
            StorefrontCollectionCarouselClick(
                product = storefrontCollectionItem,
                collection_id = collectionType,
                deal_insight = saleType
            ))

        val productCode = collectionDetails.fragments.productMinimalFragment.productId
        val searchQuery = filterViewModel.searchQuery.value
        val productArgs =
            ProductFragmentArgs(
                productCode,
                0,
                false,
                searchQuery,
                position
            )
        findNavController().navigateSafely(productArgs)
    }

    /**
     * Analytics is sent only once store results exist, but navigation always happens. The
     * search-results category takes the collection title and the category path with "|" replaced
     * by ".", so "home|kitchen" becomes "home.kitchen", and the onSale and hasOffers flags pass
     * straight through.
     */
    private val dealClickHandler = { onSale: Boolean, collection: StorefrontDealCollectionsQuery.Collection, hasOffers: Boolean ->
        val store = viewModel.storeSearchResults.value
        val meta = collection.meta
        val dealType = collection.collectionType
        val categoryMeta = meta?.fragments?.storefrontDealCollectionMetaFragment

        store?.let {
            val saleSource = when (dealType) {
                DealType.CATEGORY_SALE -> SaleSource.CATEGORY
                DealType.STORE_SALE -> SaleSource.STORE
                DealType.OFFER -> SaleSource.OFFERS
                else -> null
            }
            val categoryPath = if (saleSource == SaleSource.CATEGORY) {
                categoryMeta?.categoryPath
            } else {
                null
            }
            val storeSdata = SdataEvent.SdataStore(CouponUtils.getStoreId(it))
            val dealData = SDataDealCarouselContent(
                content_type = saleSource.toString(),
                category = categoryPath,
                min_percent = categoryMeta?.minValue,
                max_percent = categoryMeta?.maxValue
            )
            SdataTracker.fillAndSend(
                StorefrontSaleCarouselClick(
                    content = dealData,
                    store = storeSdata
                )
            )
        }
        val title = when (dealType) {
            // The category sale title is filled with the category label, or with "" when there is
            // none; store sales use the collection's own title, and unlisted types use the generic
            // sale title.
            DealType.CATEGORY_SALE -> context?.getString(R.string.store_search_results_store_front_category_sale_title)
                ?.format(categoryMeta?.categoryLabel.orEmpty())
            DealType.OFFER -> context?.getString(R.string.store_search_results_store_front_offers_title)
            DealType.STORE_SALE -> collection.collectionTitle
            else -> context?.getString(R.string.store_search_results_store_front_sale_title)
        }
        val category = StoreCategoryItem(
            collection.collectionTitle.orEmpty(),
            null,
            categoryMeta?.categoryPath?.replace("|", ".").orEmpty()
        )
        val dir = StoreToSearchResultsAction(
            args.storeId,
            category,
            title,
            args.query.orEmpty(),
            args.source,
            "store",
            onSale,
            hasOffers
        )
        findNavController().navigateSafely(dir)
    }

    // Toolbar Menu Listeners
    private val onBackClick = ClickDispatcher(25, this)

    /**
     * Like the other listener properties here, it is created during construction and attached in
     * onViewCreated.
     */
    private val onSearchIconClick = SwitchClickListener(29, this)

    private val onHeaderClick = cyrivik.ClickHandler(19, this)

    /**
     * The follow button and the empty-state cell both use StoreButtonClickListener, given 1 here
     * and 0 there.
     */
    private val onFollowClick = StoreButtonClickListener(this, 1)

    private val onSearchClick = ClickHandler(24, this)
}

/*
 * Displays one product's detail screen, with its price history, deal insights and droplist state,
 * all read from ProductViewModel LiveData and flows through observers and data binding.
 * onViewCreated wires the buttons only after the first offersState value arrives, and that value
 * is later passed to the checkout and share actions. Saving a product opens a variant sheet, whose
 * result comes back through onVariantSelected and reaches droplistPresenter.
 * viewModel.pendingRefresh and shouldRefresh act as a two-flag handshake. A push-opened screen
 * sets the first, launching checkout sets the second, onResume clears the second, and onStart
 * fires handlePushDeeplinkReturn only when both are true.
 */
package com.ixdabex.honeyandroid.ui.product

import android.content.ActivityNotFoundException
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdabex.honeyandroid.BuildConfig
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.StoreBasicInfo
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.ixdabex.honeyandroid.sdata.events.OpenWebViewProductDetail
import com.ixdabex.honeyandroid.sdata.events.ProductDetailSaveStart
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity
import app.pricehistory.ui.PriceHistoryViewModel
import app.norbera.DispatchObserver
import app.repository.DroplistRepository.SmartListAndVariants
import i6.handlePushDeeplinkReturn
import i6.isFromPushNotification
import fragments.canModifyUi as isViewAvailable
import app.ui2.ActionGlobalStoreResolverFragmentSource
import app.ui2.BaseActionBarFragment
import app.util2.CrashLogger
import app.util2.LogLevel
import app.util2.RemoteConfigManager2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import intents.IntentUtils
import analytics.SdataTracker
import droplist.CollectionsDialogController
import droplist.DroplistItemCollectionsDialog
import droplist.VariantSelectionSheet
import app.util.toKey
import logging.Logger2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import app.product.ClipboardLongClickListener
import app.product.CouponBalloonClickListener
import app.product.PriceHistoryCollapseAction
import app.product.PriceHistoryExpandAction
import app.product.ProductFragmentArgs
import app.product.ProductFragmentObserver
import app.product.ProductObserversSetup
import app.product.ProductViewModel
import app.product.ShareMenuItemListener
import app.ui.click.showSuccessAlert
import app.dorbeto.DorbeToView
import app.dorbeto.DorbeToViewModel
import app.observers.LiveDataObserver
import app.databinding.CarouselBinding as ProductFragmentBinding
import app.clicks.MultiTypeCallback
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter
import app.clicks2.ClickDispatcher
import app.livedata.observeOnce
import app.deals.mapping.toProductPayload
import navigation.navigateSafely
import java.util.Date

/**
 * Acts as the listener for both the variant sheet and the collections dialog, and forwards the
 * collections-dialog callbacks to droplistPresenter.
 */
class ProductFragment : BaseActionBarFragment(), VariantSelectionSheet.SelectionListener,
    DroplistItemCollectionsDialog.DroplistCollectionsListener {

    val viewModel by viewModel<ProductViewModel>()
    /**
     * Supplies productId, which is used throughout, and displayVariantSelector, which decides
     * whether the variant sheet opens as soon as the view is created.
     */
    val navArgs: ProductFragmentArgs by navArgs()
    /**
     * Created when the fragment is constructed; after a variant is saved it receives the product
     * through bindProduct.
     */
    private val droplistPresenter = CollectionsDialogController(this)
    lateinit var binding: ProductFragmentBinding
    /**
     * Stays null unless the share menu was inflated, so every later use goes through a safe call.
     */
    private var shareMenuItem: MenuItem? = null
    var pendingRefresh = false
    var hasResumed = false

    override fun onCollectionsChanged() {
        droplistPresenter.onCollectionsChanged()
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag here means it can only be true in onStart if startWebViewCheckout set
        // it after this resume, just before leaving for the browser.
        viewModel.shouldRefresh = false
    }

    override fun onStart() {
        super.onStart()
        // Example: the screen opens from a push, so pendingRefresh is true. Tapping Shop Now sets
        // shouldRefresh to true. Returning from the browser calls onStart, which runs
        // handlePushDeeplinkReturn once, and both flags are reset so the call does not repeat.
        if (viewModel.pendingRefresh && viewModel.shouldRefresh) {
            viewModel.shouldRefresh = false
            viewModel.pendingRefresh = false
            handlePushDeeplinkReturn(activity)
        }
    }

    override fun onSetupActionBar() {
        super.onSetupActionBar()
        setHasOptionsMenu(true)

        // Takes the tracker from Koin's global context because this fragment has no injected
        // reference to it.
        val tracker = GlobalContext.get().get<SdataTracker>()
        val screenName = "product_detail"
        // Skips repeat tracking when the action bar is set up again on the same screen;
        // previousScreen is saved before currentScreen is overwritten.
        if (screenName != tracker.currentScreen) {
            val now = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = screenName
            tracker.currentScreenStart = now
            tracker.screenListener.trackScreen(screenName)
            CrashLogger.log("ScreenView: $screenName", LogLevel.BREADCRUMB)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates without attaching; the view model is bound as the layout item, and setting the
        // lifecycle owner lets bound LiveData refresh the views.
        binding = ProductFragmentBinding.inflate(inflater, container, false)

        binding.item = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Suspends until offersState emits, so these four buttons have no listeners until then;
        // the first value is captured once and becomes asCashbackBrowser for Shop Now.
        viewLifecycleOwner.lifecycleScope.launch {
            val productNavIntervention = viewModel.offersState.first()
            with(binding.layoutProduct) {
                buttonAddToDroplist.setOnClickListener(onClickListener)
                buttonProductDetailCheckout.setOnClickListener { showProductDialog() }
                buttonShopNow.setOnClickListener { startWebViewCheckout(productNavIntervention) }
                layoutStore.setOnClickListener { openStore() }
            }
        }
        // Runs in its own coroutine so the droplist fetch does not wait for offersState.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fetchDroplistItems()
        }

        // Called once right away to show the current cache state, then again on every
        // droplistState change.
        updateDroplistButton()
        viewModel.droplistState.observe(viewLifecycleOwner) { updateDroplistButton() }

        observeProductDetail()

        // The long-click copy helper is attached only for the devRelease build type.
        if (BuildConfig.BUILD_TYPE == "devRelease") {
            binding.layoutProduct.weekLowPrice.setOnLongClickListener(ClipboardLongClickListener(this))
        }

        viewModel.observe(navArgs.productId)
        if (navArgs.displayVariantSelector) {
            // Simulates a tap on the checkout button, which runs whatever click listener that
            // button has at this moment.
            viewModel.callOnClick(navArgs.productId)
            binding.layoutProduct.buttonProductDetailCheckout.callOnClick()
        }

        with(binding.layoutProduct.textProductDetailAvgPriceTitle) {
            // OR-ing keeps the existing paint flags and adds strike-through.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // This adapter shares onClickListener with the droplist button and is fed by the product
        // observer below.
        val priceHistoryListAdapter = PriceHistoryViewModel(viewModel, onClickListener)

        with(binding.layoutProduct) {
            // The bottom sheet is built before its collapse and expand callbacks are assigned.
            layoutPriceHistoryCard.buildBottomSheet()

            layoutPriceHistoryCard.onCollapse = PriceHistoryCollapseAction
            layoutPriceHistoryCard.onExpand = PriceHistoryExpandAction
        }

        viewModel.product.observe(viewLifecycleOwner, DispatchObserver(6, priceHistoryListAdapter, this))

        viewModel.productState.observe(viewLifecycleOwner, ProductFragmentObserver(this, 1))

        val bundle: Bundle? = activity?.intent?.extras
        // The push flag is removed from the activity intent after it is read, so a later
        // onViewCreated on the same activity does not treat the screen as push-opened again.
        if (bundle != null && bundle.containsKey("pushNotificationDeeplink")) {
            isFromPushNotification = bundle.getBoolean("pushNotificationDeeplink", false)
            activity?.intent?.removeExtra("pushNotificationDeeplink")
            viewModel.pendingRefresh = isFromPushNotification
        }

        binding.layoutProduct.layoutPriceHistoryCardHeader.setOnClickListener(CouponBalloonClickListener(this, 0))

        // Runs ProductObserversSetup only once, after the first product emission.
        viewModel.product.observeOnce(viewLifecycleOwner) { viewLifecycleOwner.lifecycleScope.launch { ProductObserversSetup(this@ProductFragment)() } }

        // Listens for a product_id result left on this back-stack entry by another destination; if
        // there is no entry, nothing is observed.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<String>("product_id")
            ?.observe(viewLifecycleOwner, ProductFragmentObserver(this, 0))
    }

    private fun observeProductDetail() {
        // Layout manager and adapter are set only with a context, and the adapter is created only
        // if the list has none yet.
        if (context != null) {
            val adapter = binding.layoutProduct.recyclerNgDealInsights
            adapter.layoutManager = LinearLayoutManager(context)

            if (adapter.adapter == null) {
                adapter.adapter = DelegateAdapter(
                    listOf(ClassDelegate(DorbeToViewModel::class.java, DorbeToView::class.java, this))
                )
            }
        }

        // Deal insights are observed even when the context check above fails.
        viewModel.dealInsights.observe(
            viewLifecycleOwner,
            LiveDataObserver(7, this)
        )
    }

    fun updateDroplistButton() {
        val droplistButton = binding.layoutProduct.buttonAddToDroplist
        // If toKey returns null, the button keeps whatever text and icon it already has.
        val droplistKey: String? = toKey(navArgs.productId)

        if (droplistKey != null) {
            var matchingProductItem: SmartListAndVariants? = null

            // Reads the repository cache only and does not load anything, so the button reflects
            // what has already been fetched.
            matchingProductItem = viewModel.droplistRepository.getCache().getIfPresent(droplistKey)

            if (matchingProductItem != null) {
                droplistButton.setText(R.string.product_watching_for_price_drops_button)
                // A smart-droplisted item gets the green smart icon; any other cached item gets
                // the plain check icon.
                if (matchingProductItem.isSmartDroplisted) {
                    droplistButton.setIconResource(R.drawable.ic_bookmark_smartdroplist_fill_16)
                    droplistButton.setIconTintResource(R.color.green400)
                } else {
                    droplistButton.setIconResource(R.drawable.ic_bookmark_check_fill_16)
                    droplistButton.setIconTintResource(R.color.main500)
                }
            }

            // The item is not in the cache, so the button shows the unsaved stroke icon and the
            // "watch" label.
            if (matchingProductItem == null) {
                droplistButton.setIconResource(R.drawable.ic_bookmark_stroke_16)
                droplistButton.setIconTintResource(R.color.grey900)
                droplistButton.setText(R.string.product_watch_for_price_drops_button)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Returns early when the view cannot be modified, because the code below uses
        // viewLifecycleOwner.
        if (!isViewAvailable()) {
            return
        }

        if (RemoteConfigManager2.isFeatureEnabled("productShareEnabled")) {
            // The share item appears only with the remote flag on and a product whose onSale is
            // true; a product that has not loaded yet counts as not on sale.
            if (viewModel.product.value?.onSale == true) {
                inflater.inflate(R.menu.product_appbar_menu, menu)
                shareMenuItem = menu.findItem(R.id.share_product_menu_item)
                // The share click listener is attached only after offersState first emits.
                viewLifecycleOwner.lifecycleScope.launch {
                    val productNavIntervention = viewModel.offersState.first()
                    shareMenuItem?.setOnMenuItemClickListener(ShareMenuItemListener(this@ProductFragment, productNavIntervention))
                }
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens during fragment construction,
     * before the fragment starts.
     */
    val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MultiTypeCallback(5, this)
    )

    private val onClickListener = ClickDispatcher(14, this)

    fun openProductUrl() {
        // Returns silently when there is no context or no canonical URL.
        val context = context ?: return
        val productUrl = viewModel.product.value?.canonicalUrl ?: return

        try {
            val parsedUri = productUrl.toUri()
            // A null resolved intent means nothing is started; a missing handler is logged instead
            // of crashing.
            val productIntent = IntentUtils.resolveIntent(context, parentFragmentManager, parsedUri) ?: return

            startActivity(productIntent)
        } catch (e: ActivityNotFoundException) {
            Logger2.error("Unable to Load URL")
        }
    }

    fun openStore() {
        // Navigation needs both a store and a storeId, and the source is passed as null.
        val store = viewModel.product.value?.store ?: return
        val storeId = store.storeId ?: return

        findNavController().navigateSafely(
            ActionGlobalStoreResolverFragmentSource(storeId = storeId, source = null)
        )
    }

    fun showProductDialog() {
        val productId = navArgs.productId
        val product = viewModel.product.value
        // A missing store produces an empty store id, and the save-start event is still sent
        // before the sheet is shown.
        val storeId = product?.store?.storeId.orEmpty()

        val storeData = SdataEvent.SdataStore(
            id = storeId,
        )

        SdataTracker.fillAndSend(
            ProductDetailSaveStart(
                productId = productId,
                store = storeData,
            ),
        )

        val variantSelector = VariantSelectionSheet()
        // Passes the product id to the sheet and opens it in non-editing mode under an empty tag.
        variantSelector.arguments = Bundle().apply {
            putString("product_id", productId)
            putBoolean("is_editing", false)
        }
        variantSelector.showSavedMessage = false
        variantSelector.source = "product_view"
        variantSelector.show(childFragmentManager, "")
    }

    fun startWebViewCheckout(asCashbackBrowser: Boolean) {
        // The product id comes from viewModel.product, but storeId comes from the separate
        // viewModel.store LiveData; if either is missing, checkout does nothing.
        val productId = viewModel.product.value?.productId ?: return
        val storeId = viewModel.store.value?.storeId ?: return

        // Copies pendingRefresh into shouldRefresh before either launch path, so returning from
        // the browser or the external URL lets onStart run the push return.
        viewModel.shouldRefresh = viewModel.pendingRefresh

        // Store "1" opens the product URL directly instead of the in-app browser
        if (viewModel.product.value?.store?.storeId == "1") {
            // This path skips the analytics event, the upsell flag and the in-app browser.
            openProductUrl()
            return
        }

        val product = viewModel.product.value
        val productUrl = product?.canonicalUrl

        // The webview event is sent only when the product and its URL exist; the browser still
        // launches without them.
        if (product != null && productUrl != null) {
            // Send SDATA
            val productPayload = toProductPayload(product)
            val store = product.store

            // If toProductPayload returns null, the event is sent with a null product.
            val productEventPayload = productPayload?.let { SdataProduct(it, asCashbackBrowser) }
            val storeData = SdataEvent.SdataStore(
                store?.storeId,
                store?.name,
            )

            SdataTracker.fillAndSend(
                OpenWebViewProductDetail(
                    canonical_url = productUrl,
                    product = productEventPayload,
                    store = storeData,
                ),
            )
        }

        val isFreeUser = viewModel.membershipRepository.isFreeUser()
        val isPromoApplied = viewModel.sessionManager.isPromoApplied()

        // Free users with no applied promo are flagged to see an upsell when they come back.
        if (isFreeUser && !isPromoApplied) {
            viewModel.showUpsellOnReturn = true
        }

        // The cashback setting is read by a suspending call, and the context is checked inside the
        // coroutine in case the fragment has detached by then.
        viewLifecycleOwner.lifecycleScope.launch {
            val isCashbackBrowser = viewModel.isCashbackBrowserEnabled()
            context?.let {
                Logger2.info("Starting IAB")

                HoneyInAppBrowserActivity.startBrowser(
                    context = it,
                    storeId = storeId,
                    productId = productId,
                    isCashbackBrowser = isCashbackBrowser,
                )
            }
        }
    }

    override fun onDismissed() {
        droplistPresenter.onDismissed()
    }

    override fun onVariantSelected(productId: String?, variantId: String?) {
        // A null productId ends the callback with no update and no alert.
        if (productId == null) return
        // The observed email is used as the user id; without it the droplist update is skipped,
        // but the alert below still shows.
        viewModel.userRepository.observeEmail().value?.let { userId ->
            viewModel.viewModelScope.launch {
                viewModel.updateDroplistItem(userId, productId)
            }
        }

        // The success alert and the presenter binding happen only once a product has loaded, with
        // an empty message if there is no context.
        viewModel.product.value?.let { product ->
            showSuccessAlert(
                context?.resources?.getString(R.string.product_droplist_item_saved_success_message) ?: ""
            )

            // Copies the store id, name and checkout state into StoreBasicInfo; a product without
            // a store passes null.
            val dropListStore = product.store?.let {
                StoreBasicInfo(
                    storeId = it.storeId,
                    name = it.name,
                    checkoutState = it.checkoutState,
                )
            }
            droplistPresenter.bindProduct(
                storeInfo = dropListStore,
                productId = productId,
                productImageUrl = product.imageUrlPrimary ?: "",
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

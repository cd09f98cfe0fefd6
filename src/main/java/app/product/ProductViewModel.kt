package app.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.deals.mapping.toProduct
import app.model.hasOffer
import app.network.Result
import app.repository.DataSource
import app.repository.DoubleGoldStoreRepository
import app.repository.FollowedStoresSource
import app.repository.ShoppingCache
import app.repository.StoreApi
import app.repository.UserPreferences
import app.repository.UserRepository
import app.ui.common2.PluralResourceModel
import app.util2.RemoteConfigManager2
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridData
import com.ixdabex.honeyandroid.api.honey.model.Product
import com.ixdabex.honeyandroid.api.honey.model.Store
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class ProductViewModel(
    val productRepository: StoreApi,
    val userRepository: UserRepository,
    val productOfferRepository: FollowedStoresSource,
    val droplistRepository: DataSource,
    val doubleGoldStoreRepository: DoubleGoldStoreRepository,
    val recentlyViewedRepository: ShoppingCache,
    val settingsRepository: UserPreferences,
    val remoteConfig: RemoteConfigManager2
) : ViewModel() {

    var hasTrackedProductView = false
    var hasTrackedStoreView = false

    private val isStoreLoading = MutableLiveData(false)

    var hasTrackedOffersView = false
    var hasTrackedDroplistView = false

    private val isOfferLoading = MutableLiveData(false)
    private val isSettingsLoading = MutableLiveData(false)
    private val isPriceLoading = MutableLiveData(false)

    init {
        isOfferLoading.value = false
    }

    // True while any of the offer, settings or price loading flags is set
    val isLoading: LiveData<Boolean> by lazy {
        val mediator = MediatorLiveData<Boolean>()
        mediator.value = false
        fun update() {
            // All three flags are re-read on every change, so one clearing does not hide another
            // still set. A null flag counts as not loading.
            mediator.value = listOf(isOfferLoading.value, isSettingsLoading.value, isPriceLoading.value)
                .any { it == true }
        }
        mediator.addSource(isOfferLoading) { update() }
        mediator.addSource(isSettingsLoading) { update() }
        mediator.addSource(isPriceLoading) { update() }
        mediator
    }

    val mutableProduct = MutableLiveData<Product>()
    val product: LiveData<Product> = mutableProduct

    /** Set with the item list LiveDataObserver builds from the product: whether it has entries. */
    @JvmField val hasItems = MutableLiveData<Boolean>()
    val productLiveData: LiveData<Product> = product

    /**
     * flatMapLatest drops the previous product stream whenever the enabled flag changes. Nothing
     * is emitted until a product is set, then an empty list while offers are disabled.
     */
    val offers = productOfferRepository.observeFollowedStores()
        .flatMapLatest { enabled ->
            productLiveData.asFlow().map { product -> if (enabled) listOfNotNull(product.offer) else emptyList() }
        }

    val hasActiveDroplistOffers: MutableLiveData<Boolean> = droplistRepository.observeLoading()

    val store: LiveData<Store?> = productLiveData.map { it.store }

    val storeLogo = store.map { store -> store?.logoUrl }

    val storeName = store.map { store -> store?.name }

    /** The store's coupon count, 0 without a store. */
    val storeCouponCount = store.map { it?.publicCouponCount ?: 0 }

    init {
        // Shares the double gold state of the current store
        store.asFlow()
            .filterNotNull()
            .map { store -> store.storeId }
            .map { storeId -> doubleGoldStoreRepository.isDoubleGoldActivated(storeId) }
            .shareIn(viewModelScope, SharingStarted.Lazily)
            .onEach { doubleGoldFlag.value = it }
            .launchIn(viewModelScope)
    }

    val doubleGoldFlag = MutableLiveData<Boolean>()
    val isDoubleGoldStore: LiveData<Boolean> = doubleGoldFlag

    var hasTrackedDoubleGoldView = false

    val productTitle = productLiveData.map { it.title }

    val productImage = productLiveData.map { it.imageUrlPrimary }

    /**
     * Only a strictly lower price counts as a sale; an equal price gives false.
     */
    val isOnSale = productLiveData.map { it.priceList > it.priceCurrent }

    val productPrice = productLiveData.map { it.formattedPriceCurrent }

    private val attributeMap = productLiveData.map { it.productDetails.orEmpty() }

    private val attributesExpanded = MutableLiveData(true)
    val isAttributesExpanded: LiveData<Boolean> = attributesExpanded

    val hasMultipleImages = productLiveData.map { product -> product.imageUrlSecondary.orEmpty().isNotEmpty() }

    val productDescription = productLiveData.map { it.description ?: "" }

    /**
     * A null description becomes empty, and whitespace-only text also counts as no description.
     */
    val hasDescription = productDescription.map { !it.isBlank() }

    /**
     * A product without a store shows a rate of 0.
     */
    val storeRewardRate = productLiveData.map { it.store?.currentCashbackOffer?.maxPercent ?: 0.0 }

    /**
     * Needs both the remote flag and a canonical cluster; the flag is re-read on each product
     * change.
     */
    val isClusterPageEnabled = productLiveData.map {
        FirebaseRemoteConfig.getInstance().getBoolean("canonicalClusterPageEnabled") && it.canonicalClusterId != null
    }

    val comparisonButton = productLiveData.map {
        PluralResourceModel(R.plurals.shopping_comparison_pdp_button_text, it.numUniqueInStockStores ?: 0)
    }

    private val comparisonExpanded = MutableLiveData(true)
    val isComparisonExpanded: LiveData<Boolean> = comparisonExpanded

    val attributesText = attributeMap.map { it.values.joinToString(", ") }

    val isAddedToDroplist: LiveData<Boolean> by lazy {
        val mediator = MediatorLiveData<Boolean>()
        // Recomputed only when the product changes, and stays unset until the first product
        // arrives.
        mediator.addSource(productLiveData) { product ->
            mediator.value = droplistRepository.getCache().asMap().values.any { product.productId in it.variants }
        }
        mediator
    }

    val isPriceAlertEnabled: LiveData<Boolean> by lazy {
        // Reads the preference on the IO dispatcher and emits once per run of the builder.
        liveData(Dispatchers.IO) {
            emit(settingsRepository.isOptedIn)
        }
    }

    suspend fun isDoubleGoldActive(): Boolean {
        // first() suspends until a product has been loaded; a product without a store reports
        // false.
        val storeId = store.asFlow().first()?.storeId ?: return false
        return doubleGoldStoreRepository.isDoubleGoldActivated(storeId)
    }

    fun loadProduct(productId: String) {
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed here.
        viewModelScope.launch {
            mutableFlag.value = true
            val result = productRepository.getProduct(productId)
            if (result is Result.Success) {
                val display = result.value.fragments.productDisplayFragment
                mutableProduct.value = toProduct(display).copy(description = result.value.description, store = app.deals.mapping.CouponUtils.toStore(result.value.store.fragments.storeDisplayFragment))
                // A separate coroutine, so recording the view never waits on the recently viewed write.
                viewModelScope.launch { recentlyViewedRepository.addUpdate(display) }
                viewModelScope.launch { productRepository.trackProductView(productId) }
            }
            mutableFlag.value = false
        }
    }

    /** No paid membership or promo exists in this app: every user is a free one, with no promo applied. */
    val membershipRepository = Membership
    val sessionManager = Membership

    /** The browser opens in cashback mode while the cashback-stores feature is on. */
    suspend fun isCashbackBrowserEnabled() = RemoteConfigManager2.isFeatureEnabled("cashBackStoresComponentEnabled")

    /** Set while the store should open in the browser once sign-in returns. */
    var pendingStoreOpen = false
    var shouldRefresh = false
    var pendingRefresh = false
    var showUpsellOnReturn = false
    /** The droplist item of this product is a smart-droplisted one. */
    var isRefreshing = false
    @JvmField
    var landingEventTracked = false

    /** True while the product loads. */
    val mutableFlag = MutableLiveData(false)
    val mutableDoubleGoldFlag = MutableLiveData(false)
    val mutableVariantsFlag = MutableLiveData(false)
    val mutableHasVariants = MutableLiveData(false)
    /** Whether the product is in the user's droplist. */
    val droplistState = MutableLiveData(false)
    private var productId = ""

    /** Whether the product's offer is shown, for each product emitted while offers are on. */
    val offersState: Flow<Boolean> = productOfferRepository.observeFollowedStores()
        .flatMapLatest { showOffers -> flow<Any?> { productLiveData.asFlow().collect(OffersFlowCollector<Product>(this, showOffers)) } }
        .map { it as Boolean }

    /** The product's return policy, shown under the details when it has one. */
    val productOffersLive = productLiveData.map { it.returnInfo.orEmpty() }
    val productState = productLiveData.map { !it.returnInfo.isNullOrEmpty() }
    val dealInsights = productLiveData.map { it.dealInsights.orEmpty() }

    /** The recently viewed products for the carousel, loaded once. */
    @Suppress("UNCHECKED_CAST")
    val asyncStoreState = liveData<Any?> { recentViewsContinuation(this@ProductViewModel) } as LiveData<ProductGridData>

    /** Starts loading the product and its variants. */
    fun observe(productId: String) {
        this.productId = productId
        loadProduct(productId)
        viewModelScope.launch { fetchVariantsContinuation(this@ProductViewModel, productId) }
    }

    /** Marks the product as the one the variant sheet opens for. */
    fun callOnClick(productId: String) {
        this.productId = productId
    }

    /** Reads whether the user has this product in the droplist. */
    suspend fun fetchDroplistItems() {
        val email = userRepository.observeEmail().value ?: return
        FetchDroplistItemsCoroutine(this, email, productId).run()
    }

    /** Re-reads the droplist state after the user saved the product [productId]. */
    suspend fun updateDroplistItem(userId: String, productId: String) {
        FetchDroplistItemsCoroutine(this, userId, productId).run()
    }
}

object Membership {
    fun isFreeUser() = true
    fun isPromoApplied() = false
}

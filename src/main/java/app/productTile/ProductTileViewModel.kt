/*
 * Holds the state behind one product tile: LiveData fields seeded from the Product at
 * construction, plus derived flags for the canonical cluster layout. combinedData is true when the
 * remote config flag canonicalClusterPageEnabled is on and the product has multiple in-stock
 * stores. discountedData is its negation, and visibilityData adds a check that the list price is
 * above the current price. Collaborators come from Koin-backed Lazy providers that resolve on each
 * read. Tapping, interaction tracking, droplist removal and list diffing are exposed as methods.
 */
package app.productTile

import androidx.databinding.BaseObservable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixdabex.honeyandroid.R
import analytics.SdataTracker
import com.ixdabex.honeyandroid.api.honey.model.Product
import app.adapter.Item
import com.ixdabex.honeyandroid.app.auth.KoinAuthenticatorProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.deals.mapping.toProductPayload
import com.ixdabex.honeyandroid.app.di.KoinCollectionRepoProvider
import droplist.ProductActionListener
import app.livedata.map
import app.observers2.CopyClickListener
import com.ixdabex.honeyandroid.app.perf.log.KoinIdParserProvider
import app.product.offer.ProductOfferViewModel
import app.repository.DroplistRepository
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.ixdabex.honeyandroid.sdata.events.AppProductInteraction

class ProductTileViewModel(
        val model: Product,
        collectionId: String,
        private val onTap: (() -> Unit)?,
        val onAction: (() -> Unit)? = null,
        val source: ProductActionListener? = null,
        val type: TileType = TileType.SIMPLE,
        val label: String? = null
) : BaseObservable(), Item {
    /**
     * Seeded once in init with the constructor's model; priceRange, comparisonButton and
     * combinedData are mapped from it.
     */
    val productData: MutableLiveData<Product>
    val brandData: MutableLiveData<String>
    val storeNameData: MutableLiveData<String?>
    val storeIdData: MutableLiveData<String>
    val extraData: MutableLiveData<*>
    var priceData: MutableLiveData<String?>
    var discountData: MutableLiveData<String?>

    /**
     * Each provider looks up its dependency from Koin only when value is read; init reads
     * repositoryProvider and moreDealsProvider.
     */
    val repositoryProvider = KoinRepositoryProvider()
    val droplistProvider = KoinCollectionRepoProvider()
    val tracker = KoinAuthenticatorProvider()
    val idParser = KoinIdParserProvider()
    val moreDealsProvider = MoreDealsButtonProvider()

    val combinedData: MediatorLiveData<Boolean>
    val discountedData: MediatorLiveData<Boolean>
    val visibilityData: MediatorLiveData<Boolean>
    /**
     * Both flags are fixed from type at construction and always hold opposite values.
     */
    val isDroplist: Boolean = type == TileType.DROPLIST
    val isNotDroplist: Boolean = type != TileType.DROPLIST
    val listId: String?
    val selectedVariants: LinkedHashMap<String, Int>?
    var exploreType: ExploreType? = null
    var tileSource: producttile.ProductTileYSectionFeature? = null
    val hasVariants: Boolean
    val comparison: ProductOfferViewModel
    lateinit var localeObserver: CopyClickListener

    init {
        productData = MutableLiveData(model)
        // Holds the product's primary image URL.
        brandData = MutableLiveData(model.imageUrlPrimary)
        storeNameData = MutableLiveData(model.store?.name)
        // Holds the store's public coupon count as text; with no store, the safe call yields null
        // and toString gives the text "null".
        storeIdData = MutableLiveData(model.store?.publicCouponCount.toString())
        extraData = MutableLiveData(model.title)
        // priceData starts with the formatted list price and discountData with the formatted
        // current price.
        priceData = MutableLiveData(model.formattedPriceList)
        discountData = MutableLiveData(model.formattedPriceCurrent)

        combinedData = productData.map {
            // resolves the remote config manager before the flag is read
            moreDealsProvider.value
            FirebaseRemoteConfig.getInstance().getBoolean("canonicalClusterPageEnabled") && it.hasMultipleInStockStores
        }

        discountedData = combinedData.map(InvertBoolean)

        // True when the list price exceeds the current price and the cluster layout is off. For
        // example, list 50, current 40 and combinedData false give true. The prices come from the
        // constructor model, not from productData.
        visibilityData = combinedData.map {
            model.priceList > model.priceCurrent && !it
        }

        // When parseId returns null, getCollectionFlag returns null without reading the cache.
        listId = KoinIdParserProvider.parseId(model.productId)
        // only variant kinds that have a label and more than one option
        selectedVariants = model.variationInfo?.variantCounts?.filterTo(LinkedHashMap()) {
            // For example, counts of size 3, color 1 and material 4 keep only size: color has one
            // option and material has no entry in VARIANT_LABELS.
            it.key in VARIANT_LABELS && it.value > 1
        }

        // Only VARIANTS tiles with at least one kept variant count; a null or empty
        // selectedVariants gives false.
        hasVariants = type == TileType.VARIANTS && !selectedVariants.isNullOrEmpty()

        // Reads repositoryProvider.value here, so FollowedStoresSource must be registered in Koin
        // before any tile is built.
        comparison = ProductOfferViewModel(model, label, repositoryProvider.value)
        // Observed by the tile's view while it shows the tile (ProductTileView.bind).
        localeObserver = CopyClickListener(8, this)
    }

    /**
     * Declared after init, so productData is already assigned when these mappings are set up.
     */
    val priceRange = productData.map(PriceRangeMapper)
    val comparisonButton = productData.map(ComparisonButtonMapper)

    /**
     * Sends an AppProductInteraction event only when combinedData currently holds true and the
     * product converts to a payload; a null or false value skips tracking. The followed-stores
     * LiveData value is cast to Boolean, so it must hold a non-null Boolean when tracking runs.
     */
    fun trackInteraction(interaction: String) {
        val isCombinedDataOn = combinedData.value
        if (isCombinedDataOn == true) {
            val isEnabled = repositoryProvider.value.observeFollowedStores().value as Boolean
            val product = productData.value
            if (product != null) {
                val productPayload = toProductPayload(product)
                if (productPayload != null) {
                    val sdataProduct = SdataProduct(productPayload, isEnabled)
                    // The canonical cluster id is read from the payload's product display
                    // fragment.
                    val sdataSource = AppProductInteraction(interaction, "app_search_canonical_tile", productPayload.fragments.productDisplayFragment.canonicalClusterId, sdataProduct)
                    SdataTracker.fillAndSend(sdataSource)
                }
            }
        }
    }

    /**
     * True only for another tile with the same product id.
     */
    override fun isSameItem(item: Item): Boolean = item is ProductTileViewModel && item.model.productId == model.productId

    /**
     * Applies the same product id test as isSameItem and ignores isSameType.
     */
    override fun isSameContent(item: Item, isSameType: Boolean): Boolean {
        return item is ProductTileViewModel && item.model.productId == model.productId
    }

    /**
     * Does nothing when no onTap was passed.
     */
    fun onTileClicked() {
        onTap?.invoke()
    }

    /**
     * Looked up from Koin again on every call.
     */
    fun droplistRepository(): DroplistRepository = droplistProvider.value

    /** Removes the tile's product from the signed-in user's droplist; skipped without an email. */
    suspend fun removeWatch() {
        // Reads the email LiveData's current value, so removal is also skipped if no email has
        // been emitted yet.
        val email = tracker.value.observeEmail().value ?: return
        droplistRepository().removeFromDroplist(email, model.productId)
    }

    /**
     * Reads the cached smart-droplist flag for listId without loading anything. It returns null
     * when listId is null or the cache has no entry for it.
     */
    fun getCollectionFlag(): Boolean? {
        listId ?: return null
        return droplistRepository().getCache().getIfPresent(listId)?.isSmartDroplisted
    }

    companion object {
        /**
         * Variant kinds a tile can show, each mapped to its label string resource; the keys must
         * exactly match the keys in variantCounts.
         */
        val VARIANT_LABELS: Map<String, Int> = mapOf(
                "size" to R.string.product_tile_size_variant_text,
                "color" to R.string.product_tile_color_variant_text
        )
    }
}

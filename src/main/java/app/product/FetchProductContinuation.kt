/*
 * Loads one product through the product repository, converts the response into the app's Product
 * model and posts it to the view model. It then records the product view and adds the raw data to
 * the recently viewed repository. mutableFlag is posted true at the start and false on each exit,
 * bracketing the whole fetch, while mutableDoubleGoldFlag ends false on failure and true on
 * success. On failure nothing else is posted, and the error modal is reported as a screen view
 * instead.
 */
package app.product

import app.store2.ProductData
import com.ixdabex.honeyandroid.api.honey.model.Product
import com.ixdabex.honeyandroid.api.honey.model.ProductOffer
import app.util2.CrashLogger
import app.util2.LogLevel
import app.network.Result
import analytics.SdataTracker as ScreenTracker
import org.koin.core.context.GlobalContext
import app.deals.mapping.getDetailsMap
import app.deals.mapping.toDealInsights
import app.deals.mapping.StoreMapper
import java.math.BigDecimal
import java.util.Date

/**
 * Body of ProductViewModel.fetchProduct(productId), launched in the view model's scope.
 *
 * Loads the product, publishes it as a [Product] and stores it in the recently viewed list.
 * On failure the product error modal is recorded as the current screen.
 */
suspend fun fetchProductContinuation(
    viewModel: ProductViewModel,
    productId: String
) {
    viewModel.mutableFlag.postValue(true)

    val result = viewModel.productRepository.getProduct(productId)

    if (result !is Result.Success) {
        viewModel.mutableDoubleGoldFlag.postValue(false)

        // The tracker comes from the global Koin container, so Koin must be started before this
        // runs.
        val screenTracker = GlobalContext.get().get<ScreenTracker>()
        val screenName = "product_error_modal"
        // Record the screen view only once while the modal stays the current screen
        if (screenTracker.currentScreen != screenName) {
            val date = Date()
            // The old current screen becomes the previous one before the modal takes its place,
            // and the start time marks when the modal appeared.
            screenTracker.previousScreen = screenTracker.currentScreen
            screenTracker.currentScreen = screenName
            screenTracker.currentScreenStart = date
            screenTracker.screenListener.trackScreen(screenName)
            CrashLogger.log("ScreenView: " + screenName, LogLevel.BREADCRUMB)
        }

        viewModel.mutableFlag.postValue(false)
        return
    }

    val data = result.data
    val productData = data.fragments.productData
    val summary = productData.summary.fragment

    val stats = productData.canonicalStats
    // Missing stats give a count of 0 and null max and min prices, which are still wrapped in
    // ComparisonPrice.
    val numUniqueInStockStores = stats?.numUniqueInStockStores ?: 0
    val currentMax = stats?.currentMax?.price
    val currentMin = stats?.currentMin?.price
    val cannonicalStats = Product.CanonicalStats(
        numUniqueInStockStores,
        Product.ComparisonPrice(currentMax),
        Product.ComparisonPrice(currentMin)
    )

    val dealInsights = toDealInsights(
        productData.dealInsights?.map { it.insight.productDorbeTo } ?: emptyList()
    )

    // Offer dates must arrive as BigDecimal holding whole numbers within Long range. A value such
    // as 42 converts, 42.5 makes longValueExact throw, and a non-BigDecimal value fails the cast.
    val offer = productData.offer?.let { productOffer ->
        val offerData = productOffer.offer.productOffer
        ProductOffer(
            offerData.extCampaignId,
            offerData.campaignId,
            offerData.discount,
            (offerData.startDate as BigDecimal).longValueExact(),
            (offerData.endDate as BigDecimal).longValueExact()
        )
    }

    // A safe cast, so any other type leaves the variation info null rather than throwing.
    val productVariationInfo = productData.productVariationInfo as? Product.ProductVariationInfo

    val productDetails = getDetailsMap(productData)
    val storeFragment = data.store.fragments.storeFragment
    val store = StoreMapper.toStore(storeFragment)
    // Unlike the offer dates, a non-BigDecimal updated value becomes null, though a fractional one
    // still throws.
    val updated = (data.updated as? BigDecimal)?.longValueExact()

    // postValue hands the product to the main thread, so observers may see it after this function
    // has moved on.
    viewModel.mutableProduct.postValue(
        Product(
            availability = data.availability,
            brand = data.brand,
            cannonicalClusterId = productData.clusterId,
            cannonicalStats = cannonicalStats,
            cannonicalUrl = productData.canonicalUrl,
            currency = productData.currency,
            dealInsights = dealInsights,
            defaultTags = productData.defaultTags,
            extDescription = data.extDescription,
            rawBrand = data.rawBrand,
            imageUrl = summary.imageUrl,
            imageUrls = data.imageUrls,
            offer = offer,
            parentId = productData.parentId,
            numUniqueInStockStores = summary.numUniqueInStockStores,
            price = summary.price,
            productDetails = productDetails,
            productId = summary.productId,
            storeName = storeFragment.name,
            store = store,
            title = summary.title,
            updated = updated,
            variantId = productData.variantId,
            productVariationInfo = productVariationInfo
        )
    )

    viewModel.mutableDoubleGoldFlag.postValue(true)

    viewModel.productRepository.trackProductView(productId)

    // The recently viewed entry keeps the raw response pieces rather than the mapped Product, with
    // only the store's summary fragment wrapped as its store.
    viewModel.recentlyViewedRepository.addUpdate(
        ProductData(
            data.brand,
            productData.clusterId,
            productData.canonicalUrl,
            productData.currency,
            productData.dealInsights,
            productData.defaultTags,
            productData.offer,
            productData.parentId,
            data.attributes,
            ProductData.Store(ProductData.Store.Fragments(data.store.fragments.storeFragment.storeSummary.fragment)),
            productData.variantId,
            productData.productVariationInfo as? Product.ProductVariationInfo,
            productData.summary
        )
    )

    viewModel.mutableFlag.postValue(false)
}

/*
 * Wraps the network API behind the StoreApi calls: product details, offers, variations, price
 * history, recently viewed items, storefront collections and product search. Each method sends a
 * GraphQL query or a service request on the IO dispatcher and maps the outcome into a Result, so
 * callers always get Success or Failure rather than a raw response. The one piece of state is an
 * in-memory product cache, which getProduct alone reads and writes. Search paging is derived from
 * the settings' one-based page number, with 30 items per page for search and storefront requests
 * and 40 for collections. The signed-in user's email comes from UserRepository and the store
 * country from local preferences.
 */
package app.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.deals.mapping.CouponUtils.toStore
import app.deals.mapping.toStore
import app.deals.mapping.toProduct
import app.graphql3.ComparisonProductsQuery
import com.apollographql.apollo.api.Input
import app.graphql3.ProductByIdsQuery
import app.graphql3.SearchResultsQuery
import logging.Logger2 as Logger
import app.network.HoneyApi2
import app.network.Result
import app.productsearch.ProductSearchSettings
import app.search.ComparisonShoppingProductsMetaInput
import app.search.ProductMetaInput
import app.search.SearchMetaInput
import app.store2.ProductFragment
import app.timing.CyriVikManager
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.ixdabex.honeyandroid.api.honey.contracts.AggregationCategories
import com.ixdabex.honeyandroid.api.honey.contracts.GetCollectionReq
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductPriceHistoryReq
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductPriceHistoryRes
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductSearchSubcategoriesRes
import com.ixdabex.honeyandroid.api.honey.contracts.GetRecentViewsByIdReq
import com.ixdabex.honeyandroid.api.honey.contracts.GetStorefrontDealCollectionByCategoryReq
import com.ixdabex.honeyandroid.api.honey.contracts.GetVariationsReq
import com.ixdabex.honeyandroid.api.honey.contracts.GlobalSearchResultData
import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridData
import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridMetadata
import com.ixdabex.honeyandroid.api.honey.contracts.SearchAggregations
import com.ixdabex.honeyandroid.api.honey.contracts.SearchProduct
import com.ixdabex.honeyandroid.api.honey.contracts.SearchProductReq
import com.ixdabex.honeyandroid.api.honey.contracts.SearchProductReqMeta
import com.ixdabex.honeyandroid.api.honey.contracts.StoreFrontReq
import com.ixdabex.honeyandroid.api.honey.contracts.StorefrontDealCollection
import com.ixdabex.honeyandroid.api.honey.contracts.SuggestedCategories
import com.ixdabex.honeyandroid.api.honey.contracts.UpdateRecentViewsReq
import com.ixdabex.honeyandroid.api.honey.model.ProductVariation
import com.ixdabex.honeyandroid.api.honey.model.SizeMenu
import com.ixdabex.honeyandroid.api.honey.model.SortType
import com.ixdabex.honeyandroid.api.honey.model.StoreFrontMetaInput
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit

/**
 * Holds no mutable state of its own apart from the product cache, so one instance can serve every
 * screen that needs product data.
 */
class ProductRepository(
    private val api: HoneyApi2,
    private val userRepository: UserRepository,
    private val localUserPreferencesRepository: LocalUserPreferencesRepository,
) : StoreApi {

    /**
     * Shared by all getProduct calls and keyed by the requested product id. An entry is dropped
     * five minutes after it is written, or earlier once more than 1000 entries would be held.
     */
    private val cache: Cache<String, ProductFragment> = CacheBuilder.newBuilder()
        .maximumSize(1000)
        .expireAfterWrite(5, TimeUnit.MINUTES)
        .build<String, ProductFragment>()

    /**
     * Serves a product from the cache when present and otherwise asks the GraphQL API for that
     * single id, requesting canonical product stats.
     */
    override suspend fun getProduct(productId: String): Result<ProductFragment> {
        // A cache hit returns at once with no network call, so data can be up to five minutes old.
        val cachedProduct = cache.getIfPresent(productId)
        if (cachedProduct != null) {
            return Result.Success(cachedProduct)
        }
        return when (val result = api.query(
            Dispatchers.IO,
            ProductByIdsQuery(
                productIds = listOf(productId),
                meta = Input.present(
                    ProductMetaInput(
                        shouldGetCanonicalProductStats = Input.present(true),
                    )
                )
            )
        )) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> {
                // Only the first product of the response is used; an empty or null list, or a
                // missing fragment, leaves product null.
                val product = result.value.getProductByIds?.firstOrNull()?.fragments?.productFragment
                if (product != null) {
                    // Only found products are cached, so a failure or a "not found" answer is
                    // retried on the next call rather than remembered.
                    cache.put(productId, product)
                    Result.Success(product)
                } else {
                    Result.Failure(Exception("Product not found"))
                }
            }
        }
    }

    /**
     * Fetches subcategories for a category, reusing the caller's search meta when given and a
     * default meta when args is null.
     */
    override suspend fun searchProductSubcategories(
        category: String,
        args: SearchProductReqMeta?,
    ): Result<GetProductSearchSubcategoriesRes> {
        // limit and offset are forced to 0 in the copied meta, so paging values set by the caller
        // never reach this request.
        return when (val result = api.safeApiCall(Dispatchers.IO) {
            api.service().getProductSearchSubcategories(
                SearchProductReq(
                    category,
                    (args ?: SearchProductReqMeta()).copy(limit = 0, offset = 0),
                )
            )
        }) {
            is Result.Failure -> result.throwable.also {
                // The wrapped exception is built only for the log message; Crashlytics receives
                // the original throwable.
                val exception = Exception("ProductSearchException: ${result.throwable?.message}", result.throwable)
                Logger.error("unable to get product subcategories $exception")
                // A Failure can carry a null throwable, in which case nothing is recorded and the
                // Failure still passes on the null.
                if (it != null) {
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            }.let {
                // The returned Failure holds the original throwable, not the wrapped exception
                // logged above.
                Result.Failure(result.throwable)
            }

            is Result.Success -> Result.Success(result.value)
        }
    }

    /**
     * Returns the raw comparison query data unchanged; only the offers flag is sent as extra
     * input.
     */
    override suspend fun getProductOffers(
        productId: String,
        fetchAllOffers: Boolean,
    ): Result<ComparisonProductsQuery.Data> {
        // presentIfNotNull on fetchAllOffers always gives a present value, since the Boolean is
        // non-null.
        val features = ComparisonShoppingProductsMetaInput(
            isEligibleForProductOffers = Input.presentIfNotNull(fetchAllOffers),
            // includeProduct, includeBundles: the schema's ComparisonShoppingProductsMetaInput has neither
            // (nor does CyriVikManager hold such flags).
        )
        // The features object is always non-null, so args is always sent as present.
        val result = api.query(
            Dispatchers.IO,
            ComparisonProductsQuery(
                productId = productId,
                args = Input.presentIfNotNull(features),
            )
        )
        // Success and Failure are rebuilt one to one, with no logging or mapping of the data.
        return when (result) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> Result.Success(result.value)
        }
    }

    /**
     * Records a product view for the current user, identified by their email.
     */
    override suspend fun trackProductView(productId: String) {
        // With no email observed at this moment the call returns without any request, so views of
        // signed-out users are not tracked.
        val userId = userRepository.observeEmail().value ?: return
        // The result of the call is discarded, so a failed update is never reported to the caller.
        api.safeApiCall(Dispatchers.IO) {
            api.service().updateRecentViews(
                UpdateRecentViewsReq(
                    userId = userId,
                    productId = productId,
                )
            )
        }
    }


    /**
     * Fetches the variations of a product and drops any that lack one of the detail keys seen on
     * other variations.
     */
    override suspend fun getProductVariations(productCliId: String): Result<List<ProductVariation>> {
        val result = api.safeApiCall(Dispatchers.IO) {
            api.service().getProductVariations(GetVariationsReq(productId = productCliId))
        }
        return when (result) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> {
                // Each variation's productDetails map is keyed by theme name.
                val variations = result.value.values
                // Keep only the variations that carry every theme found across all variations
                val distinctThemes: List<String> = variations.flatMap { it.productDetails.keys }
                // Example: if one variation has keys color and size and another has only color,
                // the themes are color, size and color, and the second variation is removed for
                // lacking size.
                val sortedVariations = variations.filter { variation ->
                    distinctThemes.all { theme ->
                        variation.productDetails.keys.contains(theme)
                    }
                }
                // Order is kept as returned by the service; the filter does not sort.
                Result.Success(sortedVariations)
            }
        }
    }

    /**
     * Requests price history for a product with a timeframe of 30, anchored at the current
     * wall-clock time in milliseconds.
     */
    override suspend fun getPriceHistory(productId: String): Result<GetProductPriceHistoryRes> {
        return when (val result = api.safeApiCall(Dispatchers.IO) {
            api.service().getProductPriceHistory(
                GetProductPriceHistoryReq(
                    productId = productId,
                    timeframe = 30,
                    from = System.currentTimeMillis(),
                )
            )
        }) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> Result.Success(result.value)
        }
    }

    /**
     * Returns the user's recently viewed products as a grid with no metadata.
     */
    override suspend fun getFeaturedProducts(): Result<ProductGridData> {
        // Without a signed-in email this is a Success holding an empty product list, not a
        // Failure, so the grid just renders empty.
        val userId = userRepository.observeEmail().value ?: return Result.Success(
            ProductGridData(
                meta = null,
                products = emptyList(),
            )
        )
        // The response is a plain product list, wrapped in a ProductGridData with null meta.
        return when (val result = api.safeApiCall(Dispatchers.IO) {
            api.service().getRecentViewsById(GetRecentViewsByIdReq(userId = userId))
        }) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> {
                // meta stays null here, so callers reading paging data from it must handle its
                // absence.
                Result.Success(
                    ProductGridData(
                        meta = null,
                        products = result.value,
                    )
                )
            }
        }
    }

    /**
     * Runs a GraphQL search with the current filters and maps the nested response into
     * GlobalSearchResultData.
     */
    override suspend fun fetchProductGrid(
        maxPriceSet: Float,
        productSearchSettings: ProductSearchSettings,
        category: String?,
        subscribeOnSaleId: String?,
    ): Result<GlobalSearchResultData> {
        // Page size is 30 and offset is (page - 1) * 30, so page 3 asks for items 60 to 89.
        // offersOnly and onSaleOnly fall back to false when the filter settings are null, and are
        // then still sent as present values.
        val features = SearchMetaInput(
            minPrice = Input.presentIfNotNull(productSearchSettings.minPriceCents),
            categories = Input.presentIfNotNull(productSearchSettings.categoryParam),
            colors = Input.presentIfNotNull(productSearchSettings.colorsParam),
            brands = Input.presentIfNotNull(productSearchSettings.brandsParam),
            limit = Input.presentIfNotNull(30),
            offset = Input.presentIfNotNull((productSearchSettings.page - 1) * 30),
            sort = Input.presentIfNotNull(productSearchSettings.sortType),
            storeIds = Input.presentIfNotNull(productSearchSettings.storesJson),
            userId = Input.presentIfNotNull(subscribeOnSaleId),
            sizes = Input.presentIfNotNull(productSearchSettings.sizesParam),
            maxPrice = Input.presentIfNotNull(
                productSearchSettings.getMaxPriceIfChanged(
                    maxPriceSet.toInt()
                )
            ),
            offersOnly = Input.presentIfNotNull(productSearchSettings.productSortFilterSettings?.offersOnly == true),
            onSaleOnly = Input.presentIfNotNull(productSearchSettings.productSortFilterSettings?.onSaleOnly == true),
            // includeProduct: the schema's SearchMetaInput has no such field; products always come back
        )
        // The country code is read from local preferences on every call, so a change applies to
        // the next search.
        val categoryCode = localUserPreferencesRepository.getCurrent().code
        // A null category is sent as an empty query string.
        val query = SearchResultsQuery(
            query = category.orEmpty(),
            storeCountry = categoryCode,
            productMeta = Input.presentIfNotNull(features),
        )
        // Runs on the IO dispatcher; on failure the error is logged and passed through unchanged,
        // with nothing sent to Crashlytics here.
        return when (val result = api.query(
            Dispatchers.IO,
            query,
        )) {
            is Result.Failure -> {
                Logger.error("Error loading search results: ${result.throwable?.message}")
                Result.Failure(result.throwable)
            }

            is Result.Success -> {
                // Each response fragment is mapped field by field. A missing fragment becomes
                // null, except the category path and the size menu name, which default to "".
                val data = result.value.getSearchResultsData
                // Search products and their metadata may each be absent; every later read goes
                // through safe calls, so nothing here throws on a missing fragment.
                val productResults = data.searchProduct
                // All ProductGridMetadata fields below come from this one metadata fragment, so if
                // it is missing they are all null.
                val searchMetadata = productResults?.meta?.fragments?.searchProductMetaFragment
                // Suggested categories sit in their own fragment inside the metadata.
                val suggestedCategories = searchMetadata?.suggestedCategories?.fragments?.searchCategoriesFragment

                // Aggregation categories come from a nested fragment while brands are read
                // directly from the aggregations object.
                val aggregations = SearchAggregations(
                    AggregationCategories(
                        data.aggregations?.categories?.fragments?.searchProductCategoriesFragment?.categories
                    ),
                    data.aggregations?.brands,
                )

                // The size menu is rebuilt as a tree of SizeMenu nodes, each holding its children
                // and a label: menu, then group, then option, then value leaves with null
                // children.
                val products = SearchProduct(
                    ProductGridMetadata(
                        searchMetadata?.spellCorrectedQuery,
                        searchMetadata?.maxPrice,
                        searchMetadata?.limit,
                        searchMetadata?.offset,
                        searchMetadata?.total,
                        searchMetadata?.stores?.map { it.fragments.storeMinimalFragment.toStore() },
                        searchMetadata?.brands,
                        SuggestedCategories(
                            suggestedCategories?.categories,
                            suggestedCategories?.path ?: "",
                        ),
                        searchMetadata?.colors,
                        searchMetadata?.sizeMenu?.map { sizeMenu ->
                            SizeMenu(
                                sizeMenu?.fragments?.searchProductSizeOptionsFragment?.children?.map { group ->
                                    SizeMenu(
                                        group.children?.map { option ->
                                            SizeMenu(
                                                option.children?.map { value -> SizeMenu(null, value.label) },
                                                option.label,
                                            )
                                        },
                                        group.label,
                                    )
                                },
                                sizeMenu?.fragments?.searchProductSizeOptionsFragment?.label ?: "",
                            )
                        },
                        searchMetadata?.related,
                        searchMetadata?.group,
                        searchMetadata?.requestId,
                    ),
                    productResults?.products?.map { toProduct(it.fragments.productDisplayFragment) },
                )
                // store comes from the single store field and relatedStores from the related stores list.
                val productQueryResult = GlobalSearchResultData(
                    aggregations = aggregations,
                    queryType = data.queryType,
                    searchProduct = products,
                    store = data.store?.fragments?.storeDisplayFragment?.let { toStore(it) },
                    relatedStores = data.relatedStores?.mapNotNull { it?.fragments?.storeDisplayFragment?.let { s -> toStore(s) } },
                )
                // Always a Success once the query succeeds, even when every mapped field is null.
                Result.Success(productQueryResult)
            }
        }
    }

    /**
     * Fetches deal collections for a category path; failures are logged and passed on.
     */
    override suspend fun getStorefrontCollections(tag: String): Result<List<StorefrontDealCollection>> {
        val result = api.safeApiCall(Dispatchers.IO) {
            api.service().getStorefrontDealsByCategory(
                GetStorefrontDealCollectionByCategoryReq(categoryPath = tag)
            )
        }
        return when (result) {
            is Result.Failure -> {
                // Only the message is logged; Crashlytics does not record this failure.
                Logger.error("Error fetching store sales by category: ${result.throwable?.message}")
                Result.Failure(result.throwable)
            }
            is Result.Success -> Result.Success(result.value)
        }    }

    /**
     * Picks one of three backends by argument: a non-null sortMode selects the storefront request,
     * otherwise a non-null category selects a collection, otherwise a plain product search.
     * sortMode takes precedence when both are set.
     */
    override suspend fun searchProducts(
        productSearchSettings: ProductSearchSettings,
        maxPriceSet: Float,
        pageType: String?,
        sortMode: String?,
        category: String?,
    ): Result<ProductGridData> {
        // All three branches run inside one safeApiCall block, so each one's ProductGridData
        // becomes the value of the single result handled below.
        val result = api.safeApiCall(Dispatchers.IO) {
            // Here sortMode is sent as the storefront's storeId.
            if (sortMode != null) {
                api.service().getStoreFront(
                    StoreFrontReq(
                        productSearchSettings.query,
                        StoreFrontMetaInput(
                            // pageType: no field of the request carries it
                            limit = 30,
                            offset = (productSearchSettings.page - 1) * 30,
                            colors = productSearchSettings.colorsParam,
                            storeId = sortMode,
                            minPrice = productSearchSettings.minPriceCents,
                            categories = productSearchSettings.categoryParam,
                            sizes = productSearchSettings.sizesParam,
                            maxPrice = productSearchSettings.getMaxPriceIfChanged(maxPriceSet.toInt()),
                            sort = productSearchSettings.sortType,
                            // stores (storesJson): StoreFrontMetaInput has no store filter
                            offersOnly = productSearchSettings.productSortFilterSettings?.offersOnly ?: false,
                            onSaleOnly = productSearchSettings.productSortFilterSettings?.onSaleOnly ?: false,
                        )
                    )
                )
            } else if (category != null) {
                // Collections page by 40 instead of 30; the offset fix-up below mirrors that.
                loadCollection(category, productSearchSettings, maxPriceSet, pageType)
            } else {
                // Plain search sends the brand and store filters the storefront request has no
                // fields for.
                api.service().searchProduct(
                    SearchProductReq(
                        productSearchSettings.query,
                        SearchProductReqMeta(
                            minPrice = productSearchSettings.minPriceCents,
                            categories = productSearchSettings.categoryParam,
                            colors = productSearchSettings.colorsParam,
                            maxPrice = productSearchSettings.getMaxPriceIfChanged(maxPriceSet.toInt()),
                            sizes = productSearchSettings.sizesParam,
                            offersOnly = productSearchSettings.productSortFilterSettings?.offersOnly ?: false,
                            onSaleOnly = productSearchSettings.productSortFilterSettings?.onSaleOnly ?: false,
                            storeIds = productSearchSettings.storesJson,
                            sort = productSearchSettings.sortType,
                            brands = productSearchSettings.brandsParam,
                            // pageType: no field of the request carries it
                            limit = 30,
                            offset = (productSearchSettings.page - 1) * 30,
                        )
                    )
                )
            }
        }
        // Both branches return, so nothing follows this when.
        when (result) {
            is Result.Failure -> {
                // As in searchProductSubcategories, the wrapped exception is only logged; the
                // original throwable goes to Crashlytics when non-null and is the one returned.
                val exception = Exception("ProductSearchException: ${result.throwable?.message}", result.throwable)
                Logger.error("unable to search products $exception")
                result.throwable?.also { FirebaseCrashlytics.getInstance().recordException(it) }
                return Result.Failure(result.throwable)
            }

            is Result.Success -> {
                // A response that already has an offset string is returned untouched.
                if (result.value.meta?.offsetStr != null) {
                    return Result.Success(result.value)
                }
                // The response carries no offset, so it is filled in from the requested page
                val metadata = result.value.meta?.copy(offsetStr = ((productSearchSettings.page - 1) * (if (sortMode == null && category != null) 40 else 30)).toString())
                return Result.Success(
                    ProductGridData(
                        meta = metadata,
                        products = result.value.products,
                    )
                )
            }
        }
    }

    /**
     * Requests one page of a collection, attaching filter meta only when both the settings and
     * their filter settings exist.
     */
    private suspend fun loadCollection(
        collectionId: String,
        productSearchSettings: ProductSearchSettings?,
        maxPriceSet: Float,
        pageType: String?,
    ): ProductGridData {
        // With no settings the sort is null and passes through to sortBy unchanged.
        val sortType = productSearchSettings?.sortType
        // Relevance is the default sort and is sent as an empty value
        val sortBy = if (sortType == SortType.RELEVANCE.type) "" else sortType
        // Settings pages are one-based, so page 1 gives index 0; without settings the first page
        // is requested.
        val pageIndex = if (productSearchSettings != null) productSearchSettings.page - 1 else 0
        // Only the last dot-separated segment of the category path is sent, so "a.b.c" becomes
        // "c", and a path with no dot is sent whole.
        val categoryName = productSearchSettings?.productSortFilterSettings?.categoryPath?.split(".")?.last()
        val filterSettings = productSearchSettings?.productSortFilterSettings
        // When either the settings or their filter settings are null, meta is null and only the
        // collection id and paging are sent.
        val meta = if (productSearchSettings != null && filterSettings != null) {
            SearchProductReqMeta(
                colors = productSearchSettings.colorsParam,
                brands = productSearchSettings.brandsParam,
                minPrice = productSearchSettings.minPriceCents,
                storeIds = productSearchSettings.storesJson,
                sizes = productSearchSettings.sizesParam,
                maxPrice = productSearchSettings.getMaxPriceIfChanged(maxPriceSet.toInt()),
                offersOnly = filterSettings.offersOnly,
                categories = categoryName,
                sort = sortBy,
                // pageType: no field of the request carries it
                limit = 40,
                offset = pageIndex * 40,
            )
        } else {
            null
        }
        // Offset and size are set on the request itself as well as in meta, both using 40 per
        // page, so page 2 starts at offset 40.
        return api.service().getCollectionObjects(
            GetCollectionReq(
                collectionId = collectionId,
                offset = pageIndex * 40,
                size = 40,
                meta = meta,
            )
        )
    }
}

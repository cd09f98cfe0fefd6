/*
 * Declares the storefront product calls: product details, offers, variations, price history,
 * featured products, storefront collections, subcategory search and paged product search. Each
 * returns a Result wrapper except trackProductView and fetchProductGrid.
 */
package app.repository

import app.graphql3.ComparisonProductsQuery
import app.network.Result
import app.productsearch.ProductSearchSettings
import app.store2.ProductFragment as ProductFragment2
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductPriceHistoryRes
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductSearchSubcategoriesRes
import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridData
import com.ixdabex.honeyandroid.api.honey.contracts.SearchProductReqMeta
import com.ixdabex.honeyandroid.api.honey.contracts.StorefrontDealCollection
import com.ixdabex.honeyandroid.api.honey.model.ProductVariation

interface StoreApi {

    suspend fun getProduct(productId: String): Result<ProductFragment2>

    suspend fun searchProductSubcategories(
        searchQuery: String,
        meta: SearchProductReqMeta?,
    ): Result<GetProductSearchSubcategoriesRes>

    /**
     * Returns the raw ComparisonProductsQuery data rather than a mapped model.
     */
    suspend fun getProductOffers(
        productId: String,
        fetchOffersResults: Boolean
    ): Result<ComparisonProductsQuery.Data>

    suspend fun trackProductView(productId: String)

    suspend fun getProductVariations(productId: String): Result<List<ProductVariation>>

    suspend fun getPriceHistory(productId: String): Result<GetProductPriceHistoryRes>

    suspend fun getFeaturedProducts(): Result<ProductGridData>

    suspend fun getStorefrontCollections(country: String): Result<List<StorefrontDealCollection>>

    /**
     * Returns Any?, so callers must check which type they get back. searchProducts below takes the
     * same kinds of values with settings first and page second, so named arguments keep them from
     * being swapped.
     */
    suspend fun fetchProductGrid(
        page: Float,
        settings: ProductSearchSettings,
        query: String?,
        ratingCategory: String?,
    ): Any?

    suspend fun searchProducts(
        settings: ProductSearchSettings,
        page: Float,
        query: String?,
        offerType: String?,
        ratingCategory: String?
    ): Result<ProductGridData>
}

/*
 * Declares Retrofit endpoints for product search, storefront, trending, collection, price-history,
 * variation, recent-view and account operations, all sent to the single "v3" path. Reads are GETs
 * that name the operation and its version in the query string and pass the request object as the
 * "variables" query parameter. Writes are POSTs that send the request as the body and name the
 * operation through VersionedMethod rather than the URL. All but the token refresh are suspend
 * functions returning the decoded model directly.
 */
package app.network

import annotations.VersionedMethod
import com.ixdabex.honeyandroid.api.honey.contracts.GetCollectionReq
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductPriceHistoryReq
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductPriceHistoryRes
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductSearchSubcategoriesRes
import com.ixdabex.honeyandroid.api.honey.contracts.GetRecentViewsByIdReq
import com.ixdabex.honeyandroid.api.honey.contracts.GetStorefrontDealCollectionByCategoryReq
import com.ixdabex.honeyandroid.api.honey.contracts.GetVariationsReq
import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridData
import com.ixdabex.honeyandroid.api.honey.contracts.RefreshUserAccessTokenReq
import com.ixdabex.honeyandroid.api.honey.contracts.SearchProductReq
import com.ixdabex.honeyandroid.api.honey.contracts.StoreFrontReq
import com.ixdabex.honeyandroid.api.honey.contracts.StorefrontDealCollection
import com.ixdabex.honeyandroid.api.honey.contracts.TrendingReq
import com.ixdabex.honeyandroid.api.honey.contracts.UpdatePushNotificationReq
import com.ixdabex.honeyandroid.api.honey.contracts.UpdateRecentViewsReq
import com.ixdabex.honeyandroid.api.honey.model.Product
import com.ixdabex.honeyandroid.api.honey.model.ProductVariation
import com.ixdabex.honeyandroid.api.honey.model.Trending
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations; changing an
 * operationVersion here changes which server operation version is requested.
 */
interface ProductApi {

    /**
     * For example, a search call requests v3 with operationName android_searchProduct,
     * operationVersion 14 and req supplied as the variables value.
     */
    @GET("v3?operationName=android_searchProduct&operationVersion=14")
    suspend fun searchProduct(@Query("variables") req: SearchProductReq): ProductGridData

    @GET("v3?operationName=android_getProductPriceHistory&operationVersion=1")
    suspend fun getProductPriceHistory(@Query("variables") req: GetProductPriceHistoryReq): GetProductPriceHistoryRes

    @GET("v3?operationName=android_storeFront&operationVersion=14")
    suspend fun getStoreFront(@Query("variables") req: StoreFrontReq): ProductGridData

    /**
     * Not a suspend function: the caller gets a Call<String> and must execute or enqueue it. The
     * Authorization header defaults to an empty string when no token is given.
     */
    @POST("v3")
    @VersionedMethod(methodName = "android_refreshUserAccessToken", version = 1)
    fun refreshUserAccessToken(@Body req: RefreshUserAccessTokenReq, @Header("Authorization") auth: String = ""): Call<String>

    @GET("v3?operationName=android_trending&operationVersion=2")
    suspend fun getTrending(@Query("variables") req: TrendingReq): Trending

    @GET("v3?operationName=android_getStoreSalesByCategoryPath&operationVersion=1")
    suspend fun getStorefrontDealsByCategory(@Query("variables") req: GetStorefrontDealCollectionByCategoryReq): List<StorefrontDealCollection>

    @GET("v3?operationName=android_getCollectionObjects&operationVersion=8")
    suspend fun getCollectionObjects(@Query("variables") req: GetCollectionReq): ProductGridData

    @VersionedMethod(methodName = "android_updateRecentViews", version = 1)
    @POST("v3")
    suspend fun updateRecentViews(@Body req: UpdateRecentViewsReq): Boolean

    /**
     * The response is decoded as a map from string keys to variations, not as a list.
     */
    @GET("v3?operationName=android_getProductVariationsByProductId&operationVersion=1")
    suspend fun getProductVariations(@Query("variables") req: GetVariationsReq): Map<String, ProductVariation>

    /**
     * Typed as Any, so callers receive the response without a specific model type.
     */
    @POST("v3")
    @VersionedMethod(methodName = "android_updatePushNotificationPreferences", version = 6)
    suspend fun updatePushNotificationPreferences(@Body req: UpdatePushNotificationReq): Any

    /**
     * Takes the same SearchProductReq as searchProduct but asks for a different operation and
     * response type.
     */
    @GET("v3?operationName=android_getProductSearchSubcategories&operationVersion=1")
    suspend fun getProductSearchSubcategories(@Query("variables") req: SearchProductReq): GetProductSearchSubcategoriesRes

    @GET("v3?operationName=android_getRecentViewsById&operationVersion=1")
    suspend fun getRecentViewsById(@Query("variables") req: GetRecentViewsByIdReq): List<Product>

}

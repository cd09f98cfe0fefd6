/*
 * Declares the Retrofit endpoints that HoneyApiImpl turns into HoneyDataService, and almost all of
 * them use the same relative path, v3. Reads are GET calls: the operation name and version are
 * fixed in the query string, and the request object is sent as the single variables query
 * parameter. Writes are POST calls: the operation name and version come from the OperationName
 * annotation, and the request object is the body. Request and response conversion goes through the
 * ConverterFactory attached in HoneyApiImpl. Methods that return a plain type throw on non-2xx
 * status, and safeApiCall turns that into an error result.
 */
package com.ixdabex.honeyandroid.network.api.honey

import okhttp3.ResponseBody
import com.ixdabex.honeyandroid.network.api.honey.annotations.OperationName
import com.ixdabex.honeyandroid.network.api.honey.contracts.ConfirmWalletPayPalAccountUniquenessReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.CreateWalletAddressReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.CreateWalletPaymentMethodReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.DeleteWalletAddressReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.DeleteWalletPaymentMethodReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.EventDetectionGetAnalyticsSensorsInput
import com.ixdabex.honeyandroid.network.api.honey.contracts.GetCouponSuccessDataReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.GetGoldByUserIdReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.GetGoldByUserIdRes
import com.ixdabex.honeyandroid.network.api.honey.contracts.GetProductIdsReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.GetStoreByIdReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.GetStoreCouponsPublicReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.GetUserPaymentMethodsReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.GetUserPaymentMethodsRes
import com.ixdabex.honeyandroid.network.api.honey.contracts.GetWalletAddressesReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.GetWalletClientTokenReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.GiftcardsClientEnabledReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.GiftcardsGeneralEligibilityLoggedOutReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.GiftcardsGeneralEligibilityReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.GiftcardsRequestCardReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.GiftcardsRequestResultReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.GiftcardsStoreEligibilityReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.UpdateWalletAddressReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.UpdateWalletPaymentMethodReq
import com.ixdabex.honeyandroid.network.api.honey.contracts.VerifyWalletPaymentMethodReq
import com.ixdabex.honeyandroid.network.api.honey.models.CouponData
import com.ixdabex.honeyandroid.network.api.honey.models.GiftcardStore
import com.ixdabex.honeyandroid.network.api.honey.models.GiftcardsClientEnabledResponse
import com.ixdabex.honeyandroid.network.api.honey.models.GiftcardsGeneralEligibilityLoggedOutResponse
import com.ixdabex.honeyandroid.network.api.honey.models.GiftcardsGeneralEligibilityResponse
import com.ixdabex.honeyandroid.network.api.honey.models.GiftcardsRequestCardResponse
import com.ixdabex.honeyandroid.network.api.honey.models.GiftcardsStoreEligibilityResponse
import com.ixdabex.honeyandroid.network.api.honey.models.Product
import com.ixdabex.honeyandroid.network.api.honey.models.Store
import com.ixdabex.honeyandroid.network.api.honey.models.StoreDeal
import com.ixdabex.honeyandroid.network.api.honey.models.WalletAddress
import com.ixdabex.honeyandroid.network.api.honey.models.WalletClientToken
import com.ixdabex.honeyandroid.network.api.honey.models.WalletPaymentMethod

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HoneyDataService {
    /**
     * Retrofit appends the variables value to the query already in the relative URL, so the final
     * request carries operationName, operationVersion and variables together.
     */
    @GET("v3?operationName=android_userGold&operationVersion=2")
    suspend fun getUserGold(@Query("variables") req: GetGoldByUserIdReq): GetGoldByUserIdRes

    /**
     * The nullable list return lets a null body reach the caller as null instead of failing, and
     * the coupon queries below do the same.
     */
    @GET("v3?operationName=android_getProductByIds&operationVersion=17")
    suspend fun getProductByIds(@Query("variables") req: GetProductIdsReq): List<Product>?

    @GET("v3?operationName=android_honeyShoppingSDK_getStoreById&operationVersion=5")
    suspend fun getStoreById(@Query("variables") req: GetStoreByIdReq): Store

    @GET("v3?operationName=android_getCouponsPublic&operationVersion=6")
    suspend fun getStoreCouponsPublic(@Query("variables") req: GetStoreCouponsPublicReq): List<StoreDeal>?

    @GET("v3?operationName=android_getCouponSuccessData&operationVersion=1")
    suspend fun getCouponSuccessData(@Query("variables") req: GetCouponSuccessDataReq): List<CouponData>?

    @GET("v2/stores/module/dac/{storeId}")
    suspend fun getStoreDAC(@Path("storeId") storeId: String): Response<ResponseBody>

    /**
     * This operation name uses a mobile prefix while the others use android, so each string must
     * be kept exactly as written.
     */
    @GET("v3?operationName=mobile_getGiftcardsClientEnabled&operationVersion=1")
    suspend fun getGiftCardsClientEnabled(@Query("variables") request: GiftcardsClientEnabledReq): GiftcardsClientEnabledResponse

    @GET("v3?operationName=android_getGiftcardsGeneralEligibility&operationVersion=1")
    suspend fun getGiftCardsGeneralEligibility(@Query("variables") request: GiftcardsGeneralEligibilityReq): GiftcardsGeneralEligibilityResponse

    @GET("v3?operationName=android_getGiftcardsGeneralEligibilityLoggedOut&operationVersion=1")
    suspend fun getGiftCardsGeneralEligibilityLoggedOut(@Query("variables") request: GiftcardsGeneralEligibilityLoggedOutReq): GiftcardsGeneralEligibilityLoggedOutResponse

    @GET("v3?operationName=android_getGiftcardsStoreEligibility&operationVersion=1")
    suspend fun getGiftCardsStoreEligibility(@Query("variables") request: GiftcardsStoreEligibilityReq): GiftcardsStoreEligibilityResponse

    /**
     * Takes the same request type as the store eligibility query above, so one request object can
     * serve both calls.
     */
    @GET("v3?operationName=android_getGiftcardsStoreById&operationVersion=1")
    suspend fun getGiftCardStore(@Query("variables") request: GiftcardsStoreEligibilityReq): GiftcardStore

    /**
     * The return is nullable, so callers must handle null when the server sends no result body.
     */
    @GET("v3?operationName=android_getRequestResult&operationVersion=1")
    suspend fun getGiftCardRequestResult(@Query("variables") request: GiftcardsRequestResultReq): GiftcardsRequestCardResponse?

    @GET("v3?operationName=android_getUserPaymentMethods&operationVersion=6")
    suspend fun getUserPaymentMethods(@Query("variables") req: GetUserPaymentMethodsReq): GetUserPaymentMethodsRes

    /**
     * Unlike the product and coupon lists, this list type is non-null, so a null body makes the
     * call throw instead of returning null.
     */
    @GET("v3?operationName=android_getWalletAddresses&operationVersion=3")
    suspend fun getWalletAddresses(@Query("variables") req: GetWalletAddressesReq): List<WalletAddress>

    @GET("v3?operationName=android_getWalletClientToken&operationVersion=1")
    suspend fun getWalletClientToken(@Query("variables") req: GetWalletClientTokenReq): WalletClientToken

    /**
     * POST methods put the operation name and version in OperationName instead of the URL. Every
     * write therefore shares the path v3, and only the annotation and the body type tell them
     * apart.
     */
    @POST("v3")
    @OperationName(methodName = "android_confirmWalletPayPalAccountUniqueness", version = 1)
    suspend fun confirmWalletPayPalAccountUniqueness(@Body req: ConfirmWalletPayPalAccountUniquenessReq): Boolean

    /**
     * Create and update calls return the resulting WalletAddress or WalletPaymentMethod, while
     * deletes and the uniqueness check return only a Boolean.
     */
    @POST("v3")
    @OperationName(methodName = "android_createWalletAddress", version = 2)
    suspend fun createWalletAddress(@Body req: CreateWalletAddressReq): WalletAddress

    @POST("v3")
    @OperationName(methodName = "android_createWalletPaymentMethod", version = 4)
    suspend fun createWalletPaymentMethod(@Body req: CreateWalletPaymentMethodReq): WalletPaymentMethod

    @POST("v3")
    @OperationName(methodName = "android_deleteWalletAddress", version = 1)
    suspend fun deleteWalletAddress(@Body req: DeleteWalletAddressReq): Boolean

    @POST("v3")
    @OperationName(methodName = "android_deleteWalletPaymentMethod", version = 2)
    suspend fun deleteWalletPaymentMethod(@Body req: DeleteWalletPaymentMethodReq): Boolean

    @POST("v3")
    @OperationName(methodName = "android_updateWalletAddress", version = 2)
    suspend fun updateWalletAddress(@Body req: UpdateWalletAddressReq): WalletAddress

    @POST("v3")
    @OperationName(methodName = "android_updateWalletPaymentMethod", version = 2)
    suspend fun updateWalletPaymentMethod(@Body req: UpdateWalletPaymentMethodReq): WalletPaymentMethod

    /**
     * Verification returns the WalletPaymentMethod model rather than a Boolean, so its outcome is
     * read from the returned object.
     */
    @POST("v3")
    @OperationName(methodName = "android_verifyWalletPaymentMethod", version = 2)
    suspend fun verifyWalletPaymentMethod(@Body req: VerifyWalletPaymentMethodReq): WalletPaymentMethod

    /**
     * Response<ResponseBody> skips model conversion and does not throw on non-2xx status, so the
     * caller reads the code and the raw body itself. getStoreDAC above works the same way and also
     * leaves v3 for a v2 store path.
     */
    @GET("v3?operationName=android_eventDetection_getAnalyticsSensors&operationVersion=1")
    suspend fun getAnalyticsSensors(@Query("variables") request: EventDetectionGetAnalyticsSensorsInput): Response<ResponseBody>

    /**
     * The only POST among the gift card operations; it returns the same type as
     * getGiftCardRequestResult, which is nullable there but non-null here.
     */
    @POST("v3")
    @OperationName(methodName = "android_requestCard", version = 1)
    suspend fun requestGiftCard(@Body request: GiftcardsRequestCardReq): GiftcardsRequestCardResponse
}

package com.ixdabex.honeyandroid.network.api.honey

import okhttp3.ResponseBody as i0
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

import retrofit2.Response as a0
import retrofit2.http.Body as a
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o
import retrofit2.http.Path as s
import retrofit2.http.Query as t

/**
 * Each entry's operation name and version select one server operation; editing either string calls
 * a different operation. Requests on query-string paths are passed under the name "variables".
 */
interface HoneyDataService {
    @f_2("v3?operationName=android_userGold&operationVersion=2")
    suspend fun getUserGold(@t("variables") req: GetGoldByUserIdReq): GetGoldByUserIdRes

    /**
     * Nullable result, so callers must handle null as well as an empty list.
     */
    @f_2("v3?operationName=android_getProductByIds&operationVersion=17")
    suspend fun getProductByIds(@t("variables") req: GetProductIdsReq): List<Product>?

    @f_2("v3?operationName=android_honeyShoppingSDK_getStoreById&operationVersion=5")
    suspend fun getStoreById(@t("variables") req: GetStoreByIdReq): Store

    /**
     * Nullable like the product lookup; callers must handle null.
     */
    @f_2("v3?operationName=android_getCouponsPublic&operationVersion=6")
    suspend fun getStoreCouponsPublic(@t("variables") req: GetStoreCouponsPublicReq): List<StoreDeal>?

    @f_2("v3?operationName=android_getCouponSuccessData&operationVersion=1")
    suspend fun getCouponSuccessData(@t("variables") req: GetCouponSuccessDataReq): List<CouponData>?

    @f_2("v2/stores/module/dac/{storeId}")
    suspend fun getStoreDAC(@s("storeId") storeId: String): a0<i0>

    /**
     * Uses the mobile_ prefix, unlike the android_ prefix on the other operations, and must be
     * sent exactly as written.
     */
    @f_2("v3?operationName=mobile_getGiftcardsClientEnabled&operationVersion=1")
    suspend fun getGiftCardsClientEnabled(@t("variables") request: GiftcardsClientEnabledReq): GiftcardsClientEnabledResponse

    @f_2("v3?operationName=android_getGiftcardsGeneralEligibility&operationVersion=1")
    suspend fun getGiftCardsGeneralEligibility(@t("variables") request: GiftcardsGeneralEligibilityReq): GiftcardsGeneralEligibilityResponse

    @f_2("v3?operationName=android_getGiftcardsGeneralEligibilityLoggedOut&operationVersion=1")
    suspend fun getGiftCardsGeneralEligibilityLoggedOut(@t("variables") request: GiftcardsGeneralEligibilityLoggedOutReq): GiftcardsGeneralEligibilityLoggedOutResponse

    @f_2("v3?operationName=android_getGiftcardsStoreEligibility&operationVersion=1")
    suspend fun getGiftCardsStoreEligibility(@t("variables") request: GiftcardsStoreEligibilityReq): GiftcardsStoreEligibilityResponse

    /**
     * Takes the same request type as the store eligibility check.
     */
    @f_2("v3?operationName=android_getGiftcardsStoreById&operationVersion=1")
    suspend fun getGiftCardStore(@t("variables") request: GiftcardsStoreEligibilityReq): GiftcardStore

    /**
     * May return null, while requestGiftCard always declares a non-null response.
     */
    @f_2("v3?operationName=android_getRequestResult&operationVersion=1")
    suspend fun getGiftCardRequestResult(@t("variables") request: GiftcardsRequestResultReq): GiftcardsRequestCardResponse?

    @f_2("v3?operationName=android_getUserPaymentMethods&operationVersion=6")
    suspend fun getUserPaymentMethods(@t("variables") req: GetUserPaymentMethodsReq): GetUserPaymentMethodsRes

    /**
     * Declared non-null, unlike the coupon and product lists.
     */
    @f_2("v3?operationName=android_getWalletAddresses&operationVersion=3")
    suspend fun getWalletAddresses(@t("variables") req: GetWalletAddressesReq): List<WalletAddress>

    @f_2("v3?operationName=android_getWalletClientToken&operationVersion=1")
    suspend fun getWalletClientToken(@t("variables") req: GetWalletClientTokenReq): WalletClientToken

    /**
     * Entries on the bare v3 path give the operation name and version through OperationName
     * instead of in the path string.
     */
    @o("v3")
    @OperationName(methodName = "android_confirmWalletPayPalAccountUniqueness", version = 1)
    suspend fun confirmWalletPayPalAccountUniqueness(@a req: ConfirmWalletPayPalAccountUniquenessReq): Boolean

    @o("v3")
    @OperationName(methodName = "android_createWalletAddress", version = 2)
    suspend fun createWalletAddress(@a req: CreateWalletAddressReq): WalletAddress

    @o("v3")
    @OperationName(methodName = "android_createWalletPaymentMethod", version = 4)
    suspend fun createWalletPaymentMethod(@a req: CreateWalletPaymentMethodReq): WalletPaymentMethod

    @o("v3")
    @OperationName(methodName = "android_deleteWalletAddress", version = 1)
    suspend fun deleteWalletAddress(@a req: DeleteWalletAddressReq): Boolean

    @o("v3")
    @OperationName(methodName = "android_deleteWalletPaymentMethod", version = 2)
    suspend fun deleteWalletPaymentMethod(@a req: DeleteWalletPaymentMethodReq): Boolean

    @o("v3")
    @OperationName(methodName = "android_updateWalletAddress", version = 2)
    suspend fun updateWalletAddress(@a req: UpdateWalletAddressReq): WalletAddress

    @o("v3")
    @OperationName(methodName = "android_updateWalletPaymentMethod", version = 2)
    suspend fun updateWalletPaymentMethod(@a req: UpdateWalletPaymentMethodReq): WalletPaymentMethod

    @o("v3")
    @OperationName(methodName = "android_updateWalletPaymentMethod", version = 2)
    suspend fun verifyWalletPaymentMethod(@a req: VerifyWalletPaymentMethodReq): WalletPaymentMethod

    @f_2("v3?operationName=android_eventDetection_getAnalyticsSensors&operationVersion=1")
    suspend fun getAnalyticsSensors(@t("variables") request: EventDetectionGetAnalyticsSensorsInput): a0<i0>

    @o("v3")
    @OperationName(methodName = "android_requestCard", version = 1)
    suspend fun requestGiftCard(@a request: GiftcardsRequestCardReq): GiftcardsRequestCardResponse
}

/*
 * Declares suspend Retrofit calls for one backend. Most are GET requests to v3 that carry the
 * operation name and version in the URL query and pass a request object as the variables
 * parameter. Calls typed Response<ResponseBody> return the raw status and body for the caller to
 * read. The others are decoded into models by the converter and throw on a non-2xx status.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.annotations.OperationName
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.EventDetectionGetAnalyticsSensorsInput
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.GetCouponSuccessDataReq
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.GetGoldByUserIdReq
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.GetGoldByUserIdRes
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.GetPayPalMessagingReq
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.GetPayPalMessagingRes
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.GetProductIdsReq
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.GetStoreByIdReq
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.GetStoreCouponsPublicReq
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.CouponData
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Product
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreDeal

import okhttp3.ResponseBody

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Defines the Honey API endpoints and their inputs and outputs.
 */
interface HoneyDataService {
	/**
	 * The input object is sent as the variables query value. Retrofit turns it into text with a
	 * string converter from its Retrofit instance, or with toString if no converter handles it.
	 */
	@GET("v3?operationName=android_eventDetection_getAnalyticsSensors&operationVersion=1")
	suspend fun getAnalyticsSensors(
		@Query("variables") req: EventDetectionGetAnalyticsSensorsInput,
	): Response<ResponseBody>

	/**
	 * Unlike the GET calls, this one takes its operation name and version from the OperationName
	 * annotation instead of the URL, and sends the request as the body.
	 */
	@OperationName(methodName = "mobile_getPayPalMessaging", version = 1)
	@POST("v3")
	suspend fun getPayPalMessaging(
		@Body req: GetPayPalMessagingReq,
	): GetPayPalMessagingRes

	@GET("v3?operationName=android_userGold&operationVersion=2")
	suspend fun getUserGold(
		@Query("variables") req: GetGoldByUserIdReq,
	): GetGoldByUserIdRes

	@GET("v3?operationName=android_getCouponSuccessData&operationVersion=1")
	suspend fun getCouponSuccessData(
		@Query("variables") req: GetCouponSuccessDataReq,
	): List<CouponData>

	@GET("v3?operationName=android_getCouponsPublic&operationVersion=6")
	suspend fun getStoreCouponsPublic(
		@Query("variables") req: GetStoreCouponsPublicReq,
	): List<StoreDeal>

	/**
	 * Uses the v2 path style: the store id goes into the path and there is no operation query.
	 */
	@GET("v2/stores/module/dac/{storeId}")
	suspend fun getStoreDAC(
		@Path("storeId") storeId: String,
	): Response<ResponseBody>

	@GET("v3?operationName=android_getProductByIds&operationVersion=17")
	suspend fun getProductByIds(
		@Query("variables") req: GetProductIdsReq,
	): List<Product>

	@GET("v3?operationName=android_honeyShoppingSDK_getStoreById&operationVersion=6")
	suspend fun getStoreById(
		@Query("variables") req: GetStoreByIdReq,
	): Store
}

/*
 * Declares GET calls for per-store data. Every call returns the raw response, so the caller reads
 * the status and body itself.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey

import okhttp3.ResponseBody

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VimDataService {
	/**
	 * A Kotlin caller that omits the argument sends the decrypted query as true.
	 */
	@GET("v5/stores/{storeId}/platform/extension/cppf")
	suspend fun getCartVim(
		@Path("storeId") storeId: String,
		@Query("decrypted") decrypt: Boolean = true,
	): Response<ResponseBody>

	@GET("v5/stores/{storeId}/platform/extension/cki")
	suspend fun getCheckoutInfoVim(
		@Path("storeId") storeId: String,
		@Query("decrypted") decrypt: Boolean = true,
	): Response<ResponseBody>

	@GET("recipe/stores/{id}")
	suspend fun getRecipeForStoreId(
		@Path("id") id: String,
	): Response<ResponseBody>
}

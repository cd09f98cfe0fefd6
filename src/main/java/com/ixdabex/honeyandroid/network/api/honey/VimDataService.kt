package com.ixdabex.honeyandroid.network.api.honey

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The page-detection call sends the flag as "decrypt", but the cart call sends it as "decrypted".
 */
interface VimDataService {
    /**
     * Get the page detection VIM of a store by store ID
     */
    @GET(value = "v5/stores/{id}/platform/extension/pd")
    suspend fun getPageDetectionVimForStoreId(
        @Path(value = "id") id: String,
        @Query("engine") engine: String = "4.2.1",
        @Query("decrypt") decrypt: Boolean = true,
    ): Response<ResponseBody>

    /**
     * Get the cart VIM of a store by store ID
     */
    @GET(value = "v5/stores/{storeId}/platform/extension/cppf")
    suspend fun getCartVim(
        @Path(value = "storeId") storeId: String,
        @Query("decrypted") decrypt: Boolean = true,
    ): Response<ResponseBody>
}

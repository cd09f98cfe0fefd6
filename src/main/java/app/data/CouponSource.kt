package app.data

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.CouponData
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreDeal

/**
 * Loads a store's public deals and its coupon success data, each wrapped as success or error.
 */
interface CouponSource {
    suspend fun loadPublicCouponsForStore(storeId: String): ResultWrapper<List<StoreDeal>>

    suspend fun loadCouponSuccessDataForStore(storeId: String): ResultWrapper<List<CouponData>>
}

package com.ixdabex.honeyandroid.honeyJsBridge.models

import com.google.common.cache.Cache
import com.ixdabex.honeyandroid.network.api.honey.models.StoreDealFS
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FindSavingsResult(
    val initialPrice: Float? = null,
    val bestCoupon: StoreDealFS? = null,
    val results: List<StoreDealFS>? = null,
    val applyLogic: String? = null,
    val cart: FSResultCart? = null,
    val codesSeen: Int? = null,
    val couponGroup: Int? = null,
    val status: String? = null

) {
    val isCancelled: Boolean
        get() {
            // Only the exact lowercase string "cancelled" counts; a null status is not cancelled.
            return status == "cancelled"
        }

    /**
     * Returns initialPrice minus the best coupon total, with a null on either side read as 0. For
     * example, 50.0 - 42.5 gives 7.5.
     */
    fun calculateSaved(lastResultsCache: Cache<Float, Float>?): Float {
        val initialPrice = initialPrice ?: 0.0f
        val bestTotal = bestCoupon?.total ?: 0.0f
        val saved = initialPrice - bestTotal

        // A negative difference is returned as it is, not clamped to zero.
        if (saved < 0) {
            return saved
        }

        /**
         * We found a coupon with the same total as what came in.  See if we already found a coupon with a
         * bigger total and use that instead to calculate savings.
         */
        if (saved == 0.0f && lastResultsCache != null) {
            // For example, if this gives 60.0 for a bestTotal of 50.0, the savings become 10.0.
            val lastResultTotal = lastResultsCache.getIfPresent(bestTotal)
            if (lastResultTotal != null && lastResultTotal > bestTotal) {
                return lastResultTotal - bestTotal
            }
        }

        return saved
    }

}

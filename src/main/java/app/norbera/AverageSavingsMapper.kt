/*
 * Maps coupon data to its mean average savings times 100; null savings count as zero, and empty
 * input gives 0.
 */
package app.norbera

import androidx.arch.core.util.Function

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.CouponData

class AverageSavingsMapper(val couponService: NorbeRaService) :
    Function<List<CouponData>, Float> {

    override fun apply(input: List<CouponData>): Float {
        var avgSavings = 0.0f
        if (input.isNotEmpty()) {
            avgSavings = (input.sumOf { couponData ->
                couponData.averageSavings?.toDouble() ?: 0.0
            } / input.size).toFloat()
        }
        // For example, savings of 0.1 and 0.3 average 0.2, which is returned as 20.
        return avgSavings * 100.0f
    }
}

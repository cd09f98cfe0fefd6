/*
 * Loads the checkout store's public coupons and emits them from a LiveData builder scope; any
 * non-success result emits an empty list, so observers always receive a list.
 */
package app.norbera

import androidx.lifecycle.LiveDataScope

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Coupon

suspend fun LiveDataScope<List<Coupon>>.fetchAllCoupons(checkoutService: CheckoutViewModel) {
    val couponRepository = checkoutService.couponRepository
    val storeId = checkoutService.storeSource.storeId

    val couponsResult = couponRepository.loadPublicCouponsForStore(storeId)

    if (couponsResult is ResultWrapper.Success) {
        emit(couponsResult.value)
    } else {
        emit(emptyList())
    }
}

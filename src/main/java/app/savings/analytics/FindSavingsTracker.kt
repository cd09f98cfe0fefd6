/*
 * Extends the base tracker with wrapper types that flatten a find-savings result, cart, coupons
 * and gold bonus into read-only fields for analytics, plus a stream for completed runs. Each
 * wrapper copies its fields from the wrapped model once, when constructed. The results flow is
 * public and mutable, so other code emits AnalyticsResultData into it directly while subscribers
 * read resultsFlow. Like the base streams, it keeps no replay and buffers one item.
 */
package app.savings.analytics

import app.norbera.StoreService
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsResultModel
import com.ixdabex.honeyandroid.network.api.honey.models.StoreDealFS
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewCart
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewCoupon
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewGoldBonus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FindSavingsTracker(storeService: StoreService) : AbstractAnalyticsTracker(storeService) {
    /**
     * Only result and store are required; cart, gold bonus and coupon list are nullable so a run
     * can be reported without them.
     */
    data class AnalyticsResultData(
        val result: AnalyticsFindSavingsResultModel,
        val cart: AnalyticsCart?,
        val goldBonus: AnalyticsGoldBonus?,
        val coupons: List<AnalyticsCoupon>?,
        val store: AnalyticsStore
    )

    /**
     * Every field is read from model.result except durationInMilliseconds, which comes from the
     * outer model.
     */
    data class AnalyticsFindSavingsResultModel(
        private val model: FindSavingsResultModel
    ) {
        private val result = model.result
        val initialPrice = result.initialPrice
        /**
         * A null results list stays null instead of becoming empty; each deal in it is wrapped in
         * AnalyticsStoreDeal.
         */
        val results = result.results?.map { AnalyticsStoreDeal(it) }
        val applyLogic = result.applyLogic
        /**
         * Both currency and initPrice are null when the result has no cart; initPrice holds the
         * cart's startPrice, which is separate from initialPrice above.
         */
        val currency = result.cart?.currency
        val initPrice = result.cart?.startPrice
        val codesSeen = result.codesSeen
        val couponGroup = result.couponGroup
        val status = result.status
        val durationInMilliseconds = model.durationInMilliseconds
    }

    /**
     * Mirrors the deal one field per property. Equality depends only on the wrapped StoreDealFS,
     * since it is the sole constructor property; the same holds for the cart, coupon and gold
     * bonus wrappers.
     */
    data class AnalyticsStoreDeal(private val storeDealFS: StoreDealFS) {
        val accurate = storeDealFS.accurate
        val applyCodeAdvanceMethod = storeDealFS.applyCodeAdvanceMethod
        val applyCodeEndTs = storeDealFS.applyCodeEndTs
        val applyCodeStartTs = storeDealFS.applyCodeStartTs
        val applyCodeStatusCode = storeDealFS.applyCodeStatusCode
        val applyLogic = storeDealFS.applyLogic
        val code = storeDealFS.code
        val dealId = storeDealFS.dealId
        val description = storeDealFS.description
        val exclusive = storeDealFS.exclusive
        val getPriceTs = storeDealFS.getPriceTs
        val hidden = storeDealFS.hidden
        val init = storeDealFS.init
        val rank = storeDealFS.rank
        val removeCodeAdvanceMethod = storeDealFS.removeCodeAdvanceMethod
        val removeCodeEndTs = storeDealFS.removeCodeEndTs
        val removeCodeStartTs = storeDealFS.removeCodeStartTs
        val removeCodeStatusCode = storeDealFS.removeCodeStatusCode
        val source = storeDealFS.source
        val total = storeDealFS.total
        val ugc = storeDealFS.ugc
        val visible = storeDealFS.visible
        val tested = storeDealFS.tested
    }

    data class AnalyticsCart(private val webViewCart: WebViewCart) {
        val currency = webViewCart.currency
        val initPrice = webViewCart.initPrice
        val finalPrice = webViewCart.finalPrice
        val bestCoupon = webViewCart.bestCoupon
        val startPrice = webViewCart.startPrice
        val tryCodesDuration = webViewCart.tryCodesDuration
    }

    /**
     * Exposes the coupon's apply and remove timings and status codes alongside its code, discount
     * and total.
     */
    data class AnalyticsCoupon(private val coupon: WebViewCoupon) {
        val applyCodeAdvanceMethod = coupon.applyCodeAdvanceMethod
        val applyCodeEndTs = coupon.applyCodeEndTs
        val applyCodeStartTs = coupon.applyCodeStartTs
        val applyCodeStatusCode = coupon.applyCodeStatusCode
        val couponCode = coupon.couponCode
        val dealId = coupon.dealId
        val getPriceTs = coupon.getPriceTs
        val total = coupon.total
        val removeCodeAdvanceMethod = coupon.removeCodeAdvanceMethod
        val removeCodeEndTs = coupon.removeCodeEndTs
        val removeCodeStartTs = coupon.removeCodeStartTs
        val removeCodeStatusCode = coupon.removeCodeStatusCode
        val discount = coupon.discount
        val accurate = coupon.accurate
        val ugc = coupon.ugc
        val source = coupon.source
    }

    /**
     * Also used by the base tracker's toast events; the source's isFlatFee is exposed here as
     * flatFee.
     */
    data class AnalyticsGoldBonus(private val goldBonus: WebViewGoldBonus) {
        val min = goldBonus.min
        val max = goldBonus.max
        val flatFee = goldBonus.isFlatFee
    }

    /**
     * Unlike the base streams, this mutable flow is public, so any holder of the tracker can emit.
     * tryEmit fails while one item already waits for a collector, whereas emit suspends instead.
     */
    val results = MutableSharedFlow<AnalyticsResultData>(extraBufferCapacity = 1)
    val resultsFlow = results.asSharedFlow()
}

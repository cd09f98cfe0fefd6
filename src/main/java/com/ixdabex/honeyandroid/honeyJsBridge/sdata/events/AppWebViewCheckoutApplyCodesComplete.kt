package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.EndState
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewCart
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewCoupon
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewCta
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewGoldBonus
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.SdataStore
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This event tracks when an end user has finished applying coupon codes in the
 * checkout flow in an embedded WebView.
 *
 * @property code String. Sdata identifier required for events sent over JS Bridge. Defaults to "app100001".
 * @property webviewClientVersion String?. Optional.
 * @property cancelled Boolean. True if the flow was cancelled by the end user, false otherwise. Required.
 * @property duration Float. How long it took for the end user to apply coupon codes. Required.
 * @property applyCodesCancelled Long. The time of when the end user cancelled the flow. Required.
 * @property couponGroup Int. An indicator of which coupon group (testing flow) was applied to
 *  the checkout flow end user. Defaults to 1.
 * @property dac Boolean. Boolean indicating if the applying codes flow is for a dac event. Required.
 * @property userInitiated Boolean. True if the end user triggered applying the coupon codes. Required.
 * @property cta WebViewCta?. Call To Action. The CTA metadata associated with this event.
 * @property cart WebViewCart?. Cart. The cart metadata associated with this event. Optional.
 * @property goldBonus WebViewGoldBonus?. @see Gold Bonus model. Optional.
 * @property coupons List<WebViewCoupon>. The coupon codes associated with this event. Required.
 * @property endState EndState?. @see model. Optional.
 *
 * @property store SdataStore. The store metadata associated with this event. Required.
 * @property browser SdataBrowser?. The browser metadata associated with this event. Optional.
 */
@JsonClass(generateAdapter = true)
class AppWebViewCheckoutApplyCodesComplete(
    override val code: String = "app100001",
    @Json(name = "webview_client_version") val webviewClientVersion: String?,
    val cancelled: Boolean,
    val duration: Float,
    @Json(name = "apply_codes_cancelled") val applyCodesCancelled: Long,
    @Json(name = "coupon_group") val couponGroup: Int = 1,
    val dac: Boolean,
    @Json(name = "user_initiated") val userInitiated: Boolean,
    val cta: WebViewCta?,
    val cart: WebViewCart?,
    @Json(name = "gold_bonus") val goldBonus: WebViewGoldBonus?,
    val coupons: List<WebViewCoupon>,
    @Json(name = "end_state") val endState: EndState?,
    val store: SdataStore,
    val browser: SdataBrowser?
) : NetworkSDataEvent()

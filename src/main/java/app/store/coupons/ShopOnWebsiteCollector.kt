package app.store.coupons

import analytics.SdataTracker
import android.content.ActivityNotFoundException
import android.net.Uri
import app.deals.mapping.CouponUtils
import app.deals.mapping.toShortStoreUrl
import intents.IntentUtils
import logging.Logger2 as Logger
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.StorefrontOpenWebView
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity
import com.ixdabex.honeyandroid.ui.store.storeCoupons.StoreCouponsFragment

suspend fun StoreCouponsFragment.collectShopOnWebsite(pair: Pair<String, Boolean>) {
  val url = pair.first
  val zipcode = pair.second
  // The storefront-open event is tracked before either branch, whenever a store is loaded.
  viewModel.scope.value?.let { storeFragment ->
      SdataTracker.fillAndSend(StorefrontOpenWebView(SdataEvent.SdataStore(CouponUtils.getStoreId(storeFragment))))
  }
  when (url) {
    // A url of "1" opens the storefront deeplink
    "1" -> {
      // Nothing opens if the store is missing, or if the intent helper returns
      // null.
      viewModel.scope.value?.let { storeFragment ->
          storeFragment.toShortStoreUrl().let {
            val uri = Uri.parse(it)
            // If no activity can handle the intent, a warning is logged instead of a crash.
            try {
            IntentUtils.resolveIntent(
              context,
              parentFragmentManager,
              uri)?.let {
              startActivity(it)
            }
            } catch (exception: ActivityNotFoundException) {
              Logger.warn("Unable to Load URL")
            }

          }
      }
    }
    else -> {
      Logger.debug("Starting IAB")
      // The pair's boolean is passed as the double-gold flag. Without a context nothing happens.
      context?.let { HoneyInAppBrowserActivity.startBrowser(it, viewModel.storeId, url = url, activatedDoubleGold = zipcode) }
    }
  }
}

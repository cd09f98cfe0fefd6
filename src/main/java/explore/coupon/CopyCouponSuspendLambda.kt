/*
 * Suspending action run in a coroutine scope that keeps reacting to the coupon view's flow until
 * that flow completes or the scope is cancelled.
 */
package explore.coupon

import utils.ViewUtils
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * For every emitted store, copies the coupon code and opens the in-app browser.
 */
class CopyCouponSuspendLambda(private val view: ExploreCouponView) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // With no view model or flow, the safe calls skip collection and invoke returns at
            // once.
            view.viewModel?.couponFlow?.collect { (storeId, isDoubleGold) ->
                ViewUtils.copyToClipboard(view.context, view.viewModel?.couponCode, null)
                Timber.e("Starting IAB")
                // A null store id ends just this emission via return@collect, after the code was
                // already copied.
                HoneyInAppBrowserActivity.startBrowser(view.context, storeId ?: return@collect, activatedDoubleGold = isDoubleGold)
            }
        }
    }

/*
 * Handles a store's shop-on-website tap. The string in the flag pair chooses between opening the
 * product screen and launching the in-app browser at the store's website. The pair's Boolean is
 * passed as activatedDoubleGold.
 */
package belvaren

import app.deals.mapping.websiteUrl
import app.store2.StoreDisplayFragment
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity
import com.ixdabex.honeyandroid.ui.product.comparison.BelvaRenFragment
import timber.log.Timber

fun shopOnWebsiteClick(
    fragment: BelvaRenFragment,
    productId: String,
    item: StoreDisplayFragment,
    featureFlagValue: Pair<String?, Boolean>
) {
    // For example, ("1", true) navigates and ignores the Boolean, while (null, true) launches the
    // browser with activatedDoubleGold set to true.
    val (abTest, useNativeBrowser) = featureFlagValue
    when (abTest) {
        // Variant "1" stays in the app instead of opening the in-app browser.
        "1" -> {
            fragment.navigateToProduct(productId)
        }
        else -> {
            Timber.e("Starting IAB")

            // Without a context the browser launch is skipped with no further signal, but the log
            // line above has already been written.
            val context = fragment.context ?: return
            HoneyInAppBrowserActivity.Launcher.startBrowser(
                context = context, storeId = item.fragments.storeMinimalFragment.storeId,
                url = item.websiteUrl(),
                activatedDoubleGold = useNativeBrowser
            )
        }
    }
}

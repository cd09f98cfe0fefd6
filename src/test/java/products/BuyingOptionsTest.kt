package products

import belvaren.ComparisonCardViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdabex.honeyandroid.ui.product.comparison.BelvaRenFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppTest
import support.openProduct
import support.startMain
import support.waitFor

/** Job 24: with cluster pages on, the product page's compare button opens the buying options, one card per store offer of its cluster. */
@RunWith(RobolectricTestRunner::class)
class BuyingOptionsTest : AppTest() {
    @Test
    fun compareButtonListsTheOffers() {
        val main = startMain()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("canonicalClusterPageEnabled" to true))
        try {
            val page = main.openProduct("p4")
            waitFor { page.binding.layoutProduct.buyButton.takeIf { it.isEnabled && it.hasOnClickListeners() } }!!.performClick()
            val options = waitFor { main.findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment as? BelvaRenFragment }
            val cards = waitFor { options?.adapter?.items?.filterIsInstance<ComparisonCardViewModel>()?.takeIf { it.isNotEmpty() } }
            assertEquals(listOf("Cobalt Electronics"), cards?.map { it.storeName })
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("canonicalClusterPageEnabled" to false))
        }
    }
}

package products

import app.repository.UserPreferences
import belvaren.BuyingOptionsTipItem
import belvaren.ComparisonCardViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdabex.honeyandroid.ui.product.comparison.BelvaRenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import support.AppTest
import support.openProduct
import support.startMain
import support.waitFor

/** Job 24: with cluster pages on, the product page's compare button opens the buying options, one card per store offer of its cluster. */
@RunWith(RobolectricTestRunner::class)
class BuyingOptionsTest : AppTest() {
    /** Opens s3-p4's buying options from its product page with cluster pages on; the flag goes back off after [check]. */
    private fun buyingOptions(check: (BelvaRenFragment?) -> Unit) {
        val main = startMain()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("canonicalClusterPageEnabled" to true))
        try {
            val page = main.openProduct("s3-p4")
            waitFor { page.binding.layoutProduct.buyButton.takeIf { it.isEnabled && it.hasOnClickListeners() } }!!.performClick()
            check(waitFor { main.findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment as? BelvaRenFragment })
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("canonicalClusterPageEnabled" to false))
        }
    }

    @Test
    fun compareButtonListsTheOffers() = buyingOptions { options ->
        val cards = waitFor { options?.adapter?.items?.filterIsInstance<ComparisonCardViewModel>()?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Cobalt Electronics"), cards?.map { it.storeName })
    }

    @Test
    fun closingTheTipKeepsTheUsersSettings() {
        val settings = GlobalContext.get().get<UserPreferences>()
        settings.markOnboardingComplete()
        buyingOptions { options ->
            waitFor { options?.adapter?.items?.filterIsInstance<BuyingOptionsTipItem>()?.firstOrNull() }!!.onTipClick()
            // The tip is closed for good; the onboarding stays completed (the next start goes to the main screen).
            assertFalse(settings.shouldShowShopComparisonBanner())
            assertTrue(settings.hasCompletedOnboarding())
        }
    }
}

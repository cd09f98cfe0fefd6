package stores

import com.ixdabex.honeyandroid.R
import android.graphics.Paint
import android.widget.TextView
import app.repository.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import stubs.server.Data
import support.all
import support.openStore
import support.startMain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppTest
import support.startLink
import support.tap
import support.tapOnScreen
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity
import org.robolectric.Shadows.shadowOf
import support.waitFor

/** Job 27: the store resolver reads mobile_getStoreById and the product total, then opens the storefront or the coupons page. */
@RunWith(RobolectricTestRunner::class)
class StoreResolverTest : AppTest() {
    /** Opens the app's store link for [storeId]; answers the explore tab's screen once the resolver has had its time ([tries] waits). */
    private fun resolve(storeId: String, tries: Int = 400): Int? {
        val nav = startLink("savehoney://store/$storeId").exploreNavController
        waitFor(tries) { nav.currentDestination?.id?.takeIf { it != R.id.store_resolver_fragment } }
        return nav.currentDestination?.id
    }

    // On a busy machine the storefront can take longer than the default wait; the wait ends as soon as it shows.
    @Test
    fun healthyStoreWithProductsOpensStorefront() = assertEquals(R.id.store_fragment, resolve("s1", 1600))

    @Test
    fun unknownStoreStaysOnResolver() = assertEquals(R.id.store_resolver_fragment, resolve("nope"))

    /** Logged in, the storefront's Recommended row shows the jacket's price and its list price struck through (the server sends cents), and its Follow button follows the store. */
    @Test
    fun recommendedRowShowsPricesAndFollowFollows() {
        Data.reset()
        GlobalContext.get().get<UserRepository>().setUserId(Data.USER_ID)
        val store = startMain().openStore("Acme Outfitters")
        val texts = waitFor { store.binding.productsCollectionItems.all().filterIsInstance<TextView>().map { it.text.toString() }.toList().takeIf { t -> t.any { "120" in it } } }!!
        assertTrue(texts.toString(), "\$120.00" in texts && "\$89.99" in texts)
        val listPrice = store.binding.productsCollectionItems.all().filterIsInstance<TextView>().first { it.text.toString() == "\$120.00" }
        assertTrue(listPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // Tapping Follow follows the store on the server (mobile_updateUserFollow), and the button shows it.
        val follow = store.binding.storeHeader.followButton
        assertEquals("Follow", follow.text.toString())
        // Follow is tapped once the header shows the store (before that the tap does nothing) and the signed-in user's profile has loaded (before that the app asks about push alerts instead).
        waitFor { store.binding.storeHeader.storeName.text.takeIf { it.isNotEmpty() } }!!
        waitFor { GlobalContext.get().get<UserRepository>().observeUserState().value }!!
        store.requireView().tap("Follow")
        assertEquals("Following", waitFor { follow.text.toString().takeIf { it == "Following" } })
        assertEquals(true, waitFor { synchronized(Data) { "s1" in Data.follows }.takeIf { it } })
    }

    /** Tapping the store's name on the storefront opens the store's site in the checkout browser. */
    @Test
    fun storeNameOpensTheBrowser() {
        val main = startMain()
        val store = main.openStore("Acme Outfitters")
        store.requireView().tapOnScreen(waitFor { store.binding.storeHeader.storeName.text.toString().takeIf { it.isNotEmpty() } }!!)
        val started = waitFor { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == HoneyInAppBrowserActivity::class.java.name } }
        assertEquals("s1", started?.getStringExtra("store_id"))
    }
}

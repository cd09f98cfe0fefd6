package stores

import android.os.Looper
import app.adapter.DelegateAdapter
import app.store.coupons.StoreCouponItem
import app.store.header.StoreSource
import app.ui.coupons.StoreCouponsEmptyItem
import com.ixdabex.honeyandroid.ui.store.storeCoupons.StoreCouponsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppTest
import support.openStore
import support.shown
import support.startLink
import support.startMain
import support.waitFor

/** Job 29: the store coupons page lists the store's public coupons read from mobile_getStoreById. */
@RunWith(RobolectricTestRunner::class)
class StoreCouponsTest : AppTest() {
    @Test
    fun listsTheStoresCoupons() {
        val main = startMain()
        // Stores tab -> store s1 -> its storefront header's coupons button (the nav_back view, wired to the coupons page).
        main.openStore("Acme Outfitters").binding.storeHeader.navBack.performClick()
        val fragment = main.shown<StoreCouponsFragment>()
        var codes = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            codes = (fragment.binding.recyclerView.adapter as DelegateAdapter).items.filterIsInstance<StoreCouponItem>().map { it.storeDeal.code }
            if (codes.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(listOf("SAVE10", "FREESHIP"), codes)
    }

    @Test
    fun storeWithoutProductsOrCouponsShowsTheEmptyRow() {
        // The app's store link opens the resolver, which sends a store with no products (s9, which has no coupons either) to its coupons page.
        val main = startLink("savehoney://store/s9")
        val fragment = main.shown<StoreCouponsFragment>()
        val items = waitFor { (fragment.binding.recyclerView.adapter as DelegateAdapter).items.takeIf { l -> l.any { it is StoreSource } } }!!
        assertEquals(listOf(true), items.filter { it is StoreCouponsEmptyItem || it is StoreCouponItem }.map { it is StoreCouponsEmptyItem })
    }
}

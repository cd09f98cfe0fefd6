package stores

import android.content.ClipboardManager
import android.os.Looper
import android.widget.TextView
import app.store.coupons.HiddenCouponsItem
import app.store.coupons.HiddenCouponsView
import app.store.header.StoreHeaderView
import app.repository.UserRepository
import org.koin.core.context.GlobalContext
import stubs.server.Data
import app.store.coupons.StoreCouponView
import couponcode.CouponCodeDialog
import app.adapter.DelegateAdapter
import app.carousel.CarouselCardItemView
import app.ralmeto.StoreDirectoryItem
import com.ixdabex.honeyandroid.ui.store.directory.DirectoryStoreListFragment
import com.ixdabex.honeyandroid.ui.store.directory.RalmeToFragment
import app.store.coupons.StoreCouponItem
import app.store.header.StoreSource
import app.ui.coupons.StoreCouponsEmptyItem
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity
import com.ixdabex.honeyandroid.ui.store.storeCoupons.StoreCouponsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppTest
import support.all
import support.openStore
import support.shown
import support.startLink
import support.startMain
import support.tab
import support.tap
import support.waitFor

/** Job 29: the store coupons page lists the store's public coupons read from mobile_getStoreById. */
@RunWith(RobolectricTestRunner::class)
class StoreCouponsTest : AppTest() {
    @Test
    fun listsTheStoresCoupons() {
        val main = startMain()
        // Stores tab -> store s1 -> its storefront header's coupons button (the nav_back view, wired to the coupons page).
        val navBack = main.openStore("Acme Outfitters").binding.storeHeader.navBack as android.widget.ImageButton
        // The button shows an image and names the page it opens, so a user can find it.
        assertTrue(navBack.drawable != null && navBack.contentDescription == main.getString(R.string.store_coupons_app_bar_title))
        navBack.performClick()
        val fragment = main.shown<StoreCouponsFragment>()
        var codes = emptyList<String>()
        for (i in 0 until 400) {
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
        // The row tells the user so, under the store's header and summary.
        fragment.binding.recyclerView.scrollToPosition(items.indexOfFirst { it is StoreCouponsEmptyItem })
        assertEquals(true, waitFor { fragment.binding.recyclerView.all().any { it is TextView && it.isShown && it.text == "No coupons at this store right now" }.takeIf { it } })
    }

    @Test
    fun goldOffStoreWithoutCouponsShowsOnlyTheEmptyRow() {
        // Stores tab -> Rewards stores -> Evergreen Apparel (s4): with no products the resolver opens its coupons page. It has no
        // coupons, and the monitors turn its gold off (DISABLED) for this install.
        val main = startMain()
        waitFor { main.tab<RalmeToFragment>(R.id.stores_tab).requireView().all().filterIsInstance<CarouselCardItemView>().first() }!!.performClick()
        val rows = main.shown<DirectoryStoreListFragment>().binding.resultsList
        rows.scrollToPosition(waitFor { (rows.adapter as DelegateAdapter).items.indexOfFirst { it is StoreDirectoryItem && it.store.storeId == "s4" }.takeIf { it >= 0 } }!!)
        waitFor { rows.tap("Evergreen Apparel") }
        val fragment = main.shown<StoreCouponsFragment>()
        val items = waitFor { (fragment.binding.recyclerView.adapter as DelegateAdapter).items.takeIf { l -> l.any { it is StoreSource } } }!!
        // The header, then the empty row: no gold summary offering cash back.
        assertEquals(listOf(StoreSource::class, StoreCouponsEmptyItem::class), items.map { it!!::class })
    }

    @Test
    fun tappingACouponCopiesItsCodeAndShowsIt() {
        val main = startMain()
        main.openStore("Acme Outfitters").binding.storeHeader.navBack.performClick()
        val fragment = main.shown<StoreCouponsFragment>()
        val list = fragment.binding.recyclerView
        list.scrollToPosition(waitFor { (list.adapter as DelegateAdapter).items.indexOfFirst { it is StoreCouponItem && it.storeDeal.code == "FREESHIP" }.takeIf { it >= 0 } }!!)
        waitFor { list.all().filterIsInstance<StoreCouponView>().first { it.viewModel?.storeDeal?.code == "FREESHIP" } }!!.tap("Copy")
        val dialog = waitFor { fragment.childFragmentManager.fragments.filterIsInstance<CouponCodeDialog>().single().dialog?.takeIf { it.isShowing } }!!
        assertEquals("FREESHIP", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("FREESHIP", main.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun hiddenCouponsAreLeftOutAndCountedInTheirOwnRow() {
        // Cobalt Electronics (s3) holds one public code and one hidden one.
        val main = startMain()
        main.openStore("Cobalt Electronics").binding.storeHeader.navBack.performClick()
        val fragment = main.shown<StoreCouponsFragment>()
        val items = waitFor { (fragment.binding.recyclerView.adapter as DelegateAdapter).items.takeIf { l -> l.any { it is StoreSource } } }!!
        assertEquals(listOf("TECH15"), items.filterIsInstance<StoreCouponItem>().map { it.storeDeal.code })
        assertTrue(items.last() is HiddenCouponsItem)
        // Its row counts the hidden one.
        fragment.binding.recyclerView.scrollToPosition(items.lastIndex)
        val row = waitFor { fragment.binding.recyclerView.all().filterIsInstance<HiddenCouponsView>().first() }!!
        assertTrue(row.all().any { it is TextView && it.text.toString() == "1 exclusive coupon" })
    }

    @Test
    fun headerFollowButtonFollowsTheStore() {
        GlobalContext.get().get<UserRepository>().setUserId("u1")
        val main = startMain()
        main.openStore("Acme Outfitters").binding.storeHeader.navBack.performClick()
        val fragment = main.shown<StoreCouponsFragment>()
        val follow = waitFor { fragment.binding.recyclerView.all().filterIsInstance<StoreHeaderView>().first().binding.secondaryButton.takeIf { it.text == "Follow" } }!!
        // Follow is tapped once the signed-in user's profile has loaded: before that the app asks about push alerts instead.
        waitFor { GlobalContext.get().get<UserRepository>().observeUserState().value }!!
        follow.performClick()
        // The follow reaches the server, and the header's button then shows the store as followed.
        assertEquals(true, waitFor { synchronized(Data) { "s1" in Data.follows }.takeIf { it } })
        assertEquals("Following", waitFor { fragment.binding.recyclerView.all().filterIsInstance<StoreHeaderView>().first().binding.secondaryButton.text.toString().takeIf { it == "Following" } })
    }

    @Test
    fun shopOnWebsiteOpensTheStoreInTheBrowserEachTime() {
        val main = startMain()
        main.openStore("Acme Outfitters").binding.storeHeader.navBack.performClick()
        val fragment = main.shown<StoreCouponsFragment>()
        val header = waitFor { fragment.binding.recyclerView.all().filterIsInstance<StoreHeaderView>().first() }!!
        repeat(2) {
            header.binding.actionButton.performClick()
            val intent = waitFor { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == HoneyInAppBrowserActivity::class.java.name } }
            assertEquals("s1", intent?.getStringExtra("store_id"))
        }
    }
}

package stores

import android.os.Bundle
import android.os.Looper
import app.adapter.DelegateAdapter
import app.store.coupons.StoreCouponItem
import app.ui2.AppBarActivity
import com.ixdabex.honeyandroid.ui.store.storeCoupons.StoreCouponsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppTest

/** Job 29: the store coupons page lists the store's public coupons read from mobile_getStoreById. */
@RunWith(RobolectricTestRunner::class)
class StoreCouponsTest : AppTest() {
    class Host : AppBarActivity()

    @Test
    fun listsTheStoresCoupons() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = StoreCouponsFragment().apply { arguments = Bundle().apply { putString("storeId", "s1"); putString("title", "Coupons") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var codes = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            codes = (fragment.binding.recyclerView.adapter as DelegateAdapter).items.filterIsInstance<StoreCouponItem>().map { it.storeDeal.code }
            if (codes.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(listOf("SAVE10", "FREESHIP"), codes)
    }
}

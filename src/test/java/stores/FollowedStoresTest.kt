/*
 * Tests for the followed-stores screen, run in the full app under Robolectric. Each signs in as u1
 * through the Koin UserRepository, starts the main screen and opens the stores tab's
 * followed-stores row. It then reads the screen's adapter items. One test checks that the list
 * holds s2. The other unfollows through the confirmation dialog, then checks the empty row and the
 * stub server's Data.follows.
 */
package stores

import android.os.Looper
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import store.followed.EmptyStoresFollowedItem
import stubs.server.Data
import app.repository.UserRepository
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.store.directory.RalmeToFragment
import com.ixdabex.honeyandroid.ui.store.directory.storesFollowed.StoresFollowedFragment
import app.adapter.DelegateAdapter
import followedstores.RalmeToFollowedContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.ralmeto.StoreDirectoryItem
import support.AppTest
import support.all
import support.shown
import support.startMain
import support.tab
import support.tap
import support.waitFor

/** Job 32: the followed-stores screen lists the stores the signed-in user follows on the server (s2). */
@RunWith(RobolectricTestRunner::class)
class FollowedStoresTest : AppTest() {
    @Test
    fun listsFollowedStores() {
        // Sets the user id before startMain, so the screen opens as signed in.
        GlobalContext.get().get<UserRepository>().setUserId("u1")
        val main = startMain()
        // The stores tab's followed-stores row opens the screen.
        val stores = main.tab<RalmeToFragment>(R.id.stores_tab)
        waitFor { stores.requireView().all().filterIsInstance<RalmeToFollowedContent>().first() }!!.performClick()
        var ids = emptyList<String>()
        // Polls up to 200 passes: each pass idles the main looper so posted work runs, then looks
        // the fragment up again. return@repeat ends only the current pass, so once ids are found
        // the remaining passes still run, without sleeping.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val followed = main.shown<StoresFollowedFragment>()
            ids = (followed.binding.recyclerView.adapter as DelegateAdapter).items.filterIsInstance<StoreDirectoryItem>().map { it.store.storeId }
            if (ids.isNotEmpty()) return@repeat
            Thread.sleep(100)
        }
        // If no ids ever arrive, ids stays empty and this fails.
        assertEquals(listOf("s2"), ids)
    }

    @Test
    fun unfollowAsksFirstThenEmptiesTheList() {
        GlobalContext.get().get<UserRepository>().setUserId("u1")
        val main = startMain()
        val stores = main.tab<RalmeToFragment>(R.id.stores_tab)
        waitFor { stores.requireView().all().filterIsInstance<RalmeToFollowedContent>().first() }!!.performClick()
        val followed = main.shown<StoresFollowedFragment>()
        // A followed store's row reads Following; its button asks before unfollowing.
        waitFor { followed.binding.recyclerView.tap("Following") }
        (waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }!!).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for exactly one item, the empty-state row; if it never appears, items is null and
        // the size check fails.
        val items = waitFor { (followed.binding.recyclerView.adapter as DelegateAdapter).items.takeIf { it.singleOrNull() is EmptyStoresFollowedItem } }
        assertEquals(1, items?.size)
        // Reads Data.follows while holding Data's lock, and waits until it is empty.
        assertEquals(emptySet<String>(), waitFor { synchronized(Data) { Data.follows.toSet() }.takeIf { it.isEmpty() } })
    }
}

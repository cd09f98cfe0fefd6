/*
 * Each test starts MainActivity with a link through the support helpers startLink and shown, then
 * checks which fragment ends up shown and with which argument. The droplist tests also read the
 * selected bottom tab and whether the droplist menu item is visible. Login state is set on the
 * UserRepository from Koin's GlobalContext. The logged-out case follows the login intent and feeds
 * its result back to the activity.
 */
package core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.repository.UserRepository
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.droplist.DroplistCollectionsFragment
import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment
import com.ixdabex.honeyandroid.ui.login.LoginActivity
import com.ixdabex.honeyandroid.ui.product.ProductFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.AppTest
import support.shown
import support.startLink

/** Job 2: each deep link that MainActivity routes opens its screen; the droplist link is behind the login gate. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRoutingTest : AppTest() {
    @Test
    fun productAndPriceChangeLinksOpenTheProductPage() {
        // The product link is the one that a shared product's link hands on (af_dp); the manifest sends both to MainActivity.
        for (link in listOf("shopapp://product/s3-p4", "savehoney://droplist_price_change/s3-p5")) {
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // The package manager resolves the ACTION_VIEW intent against the manifest's intent
            // filters, so this checks the scheme reaches MainActivity apart from how startLink
            // launches it.
            assertEquals(MainActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)?.activityInfo?.name)
            val page = startLink(link).shown<ProductFragment>()
            assertEquals(link.substringAfterLast('/'), page.navArgs.productId)
        }
    }

    @Test
    fun collectionLinkOpensItsProductGrid() {
        val grid = startLink("savehoney://collection/c3").shown<ProductGridCollectionFragment>()
        // The collection id reaches the grid as its "collectionId" string argument.
        assertEquals("c3", grid.requireArguments().getString("collectionId"))
    }

    @Test
    fun droplistLinkOpensTheDroplistTabWhenLoggedIn() {
        // The user id is set before the link starts, so the route passes the login gate.
        GlobalContext.get().get<UserRepository>().setUserId("u1")
        val main = startLink("savehoney://droplist")
        main.shown<DroplistCollectionsFragment>()
        assertEquals(R.id.droplist_tab, main.selectedTab)
        assertTrue(main.binding.navigation.menu.findItem(R.id.droplist_tab).isVisible)
    }

    @Test
    fun droplistLinkAsksALoggedOutUserToLogIn() {
        val main = startLink("savehoney://droplist")
        // Other activities may be started before the login one: the sequence drains the shadow's
        // queue until the LoginActivity intent, and first throws if none comes.
        val login = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == LoginActivity::class.java.name }
        assertEquals("droplist", login.getStringExtra("login_source"))
        // While the user is gated, the explore tab stays selected and the droplist item stays
        // hidden.
        assertEquals(R.id.explore_tab, main.selectedTab)
        assertFalse(main.binding.navigation.menu.findItem(R.id.droplist_tab).isVisible)
        // Logged in, the login screen's OK opens the droplist tab.
        GlobalContext.get().get<UserRepository>().setUserId("u1")
        // RESULT_OK is delivered as if LoginActivity had finished, after the user id was set, so
        // the activity's result handling shows the droplist.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null)
        main.shown<DroplistCollectionsFragment>()
        assertEquals(R.id.droplist_tab, main.selectedTab)
    }
}

package support

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.KeyEvent
import android.view.MotionEvent
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.productsearch.FilterBarItem.ItemType
import ui.filter.FilterAdapter
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.explore.ExploreV2Fragment
import com.ixdabex.honeyandroid.ui.search.GlobalSearchFragment
import app.adapter.DelegateAdapter
import app.collections.CollectionItem
import app.collections.ExploreCollectionCarouselView
import com.ixdabex.honeyandroid.ui.components.product.productTile.ProductTileView
import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment
import com.ixdabex.honeyandroid.ui.product.ProductFragment
import com.ixdabex.honeyandroid.ui.store.StoreFragment
import com.ixdabex.honeyandroid.ui.store.directory.RalmeToFragment
import org.robolectric.Robolectric
import android.webkit.WebView
import android.os.Looper
import java.time.Duration
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment
import com.ixdabex.honeyandroid.ui.login.LoginActivity
import com.ixdabex.honeyandroid.ui.login.LoginFragment
import stubs.server.Data

/** Every view of the tree under this one. */
fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())

/** Taps the clickable view that shows [text] (or holds a view that does), as a user does. */
fun View.tap(text: String) = all().last { v -> v.hasOnClickListeners() && v.all().any { it is TextView && it.text.toString() == text } }.performClick()

/** Touches [text] where it is seen, as a finger does, once it is laid out whole on the screen (not cut off, not zero-sized); fails when it never is. The touch goes to whatever view handles it there. */
fun View.tapOnScreen(text: String) {
    val target = drawn(50) {
        all().last { it is TextView && it.isShown && it.text.toString() == text }
            .takeIf { v -> Rect().let { v.getGlobalVisibleRect(it) && v.height > 0 && it.height() == v.height && it.width() == v.width } }
    } ?: throw AssertionError("\"$text\" is not on the screen")
    val at = IntArray(2).also { target.getLocationInWindow(it) }
    val x = at[0] + target.width / 2f
    val y = at[1] + target.height / 2f
    val time = SystemClock.uptimeMillis()
    rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps a results screen's filter-bar chip of [type] (scrolled into view), as a user does. */
fun RecyclerView.tapChip(type: ItemType) {
    waitFor {
        val at = (adapter as FilterAdapter).items.indexOfFirst { it.itemType == type }
        scrollToPosition(at)
        findViewHolderForAdapterPosition(at)!!.itemView.all().first { it.hasOnClickListeners() }.performClick()
    }
}

/** Waits until the selected tab shows a fragment of type [T] with its view. */
inline fun <reified T : Fragment> MainActivity.shown(): T =
    waitFor { findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment?.takeIf { it is T && it.view != null } as T? }!!

/** Taps the bottom navigation's [tab] item, as a user does; returns the tab's screen. */
inline fun <reified T : Fragment> MainActivity.tab(tab: Int): T {
    findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = tab
    return shown()
}

/**
 * Waits until the main screen has taken in the signed-in state, as the user sees it: the droplist tab shows in the bottom bar.
 * Taking it in resets the explore tab to its root, so a test that acts there as a signed-in user waits first.
 */
fun MainActivity.signedIn(): MainActivity = apply {
    waitFor { findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.menu.findItem(R.id.droplist_tab).isVisible.takeIf { it } }!!
}

/** Starts the main screen from the app's own link [uri] (e.g. savehoney://store/{id}), as a tapped link or push does. */
fun startLink(uri: String): MainActivity =
    Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get()

/** Taps the card of product [productId] shown under this view, as a user does. */
fun View.tapProduct(productId: String) =
    waitFor { all().filterIsInstance<ProductTileView>().first { it.binding.viewModel?.model?.productId == productId } }!!.binding.root.performClick()

/** Scrolls the explore feed (the default tab) to its product carousel that [holds]; returns the carousel's row. */
private fun MainActivity.exploreCarousel(holds: (CollectionItem) -> Boolean): ExploreCollectionCarouselView {
    val list = shown<ExploreV2Fragment>().binding.list
    list.scrollToPosition(waitFor { (list.adapter as DelegateAdapter).items.indexOfFirst { it is CollectionItem && holds(it) }.takeIf { it >= 0 } }!!)
    return waitFor { list.all().filterIsInstance<ExploreCollectionCarouselView>().first { it.viewModel?.let(holds) == true } }!!
}

/** On the explore feed, taps the card of [productId] in the product carousel that shows it; returns the product page. */
fun MainActivity.openProduct(productId: String): ProductFragment {
    exploreCarousel { c -> c.collection.products.orEmpty().any { it.productId == productId } }.tapProduct(productId)
    return shown()
}

/** On the explore feed, taps the "see all" button of the product carousel [collectionId]; returns its product grid page. */
fun MainActivity.openCollection(collectionId: String): ProductGridCollectionFragment {
    exploreCarousel { it.collection.collectionId == collectionId }.binding.button.performClick()
    return shown()
}

/** Taps the action bar's button for menu item [id], as a user does. */
fun MainActivity.tapMenu(id: Int) =
    waitFor { window.decorView.all().filterIsInstance<ActionMenuItemView>().first { it.itemData.itemId == id } }!!.performClick()

/** Types [text] into this field and presses the keyboard's Enter key. */
fun EditText.submit(text: String) {
    setText(text)
    dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
}

/** Opens global search from the explore tab's search button, as a user does. */
fun MainActivity.openSearch(): GlobalSearchFragment {
    shown<ExploreV2Fragment>()
    tapMenu(R.id.explore_search)
    return shown()
}

/** Opens the store named [name] from the stores tab's list (through the store resolver); returns its storefront. */
fun MainActivity.openStore(name: String): StoreFragment {
    val stores = tab<RalmeToFragment>(R.id.stores_tab)
    waitFor { stores.requireView().tap(name) }
    return shown()
}

/** On the explore feed, opens product [productId] and taps its "Shop now" button; returns the checkout browser it starts. */
fun MainActivity.shopNow(productId: String): HoneyInAppBrowserActivity {
    val page = openProduct(productId)
    val intent = waitFor {
        page.binding.layoutProduct.buttonShopNow.performClick()
        generateSequence { shadowOf(this).nextStartedActivity }.firstOrNull { it.component?.className == HoneyInAppBrowserActivity::class.java.name }
    }!!
    return Robolectric.buildActivity(HoneyInAppBrowserActivity::class.java, intent).setup().get()
}

/** Logs in with the stand-in server's email account on the login screen (as the profile's login button opens it). */
fun logIn() {
    val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("login_source", "profile")
    val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    val host = login.supportFragmentManager.findFragmentById(R.id.login_nav_host_fragment)!!
    (host.childFragmentManager.primaryNavigationFragment as LoginFragment).binding.emailButton.performClick()
    ShadowLooper.idleMainLooper()
    val form = (host.childFragmentManager.primaryNavigationFragment as EmailLoginFragment).binding
    form.emailInput.setText(Data.EMAIL)
    form.passwordInput.setText(Data.PASSWORD)
    form.submitButton.performClick()
    waitFor { login.isFinishing.takeIf { it } }
}

/** Posts a message as the page's script does: [bridge].postMessage({type, data}) on the object the app registered with this web view. */
fun WebView.postToPage(bridge: String, type: String, data: String) {
    val target = waitFor { shadowOf(this).getJavascriptInterface(bridge) }!!
    target.javaClass.getMethod("postMessage", String::class.java).invoke(target, "{\"type\":\"$type\",\"data\":${JSONObject.quote(data)}}")
}

/** The fragments this manager holds, at every depth. */
fun FragmentManager.allFragments(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }

/** The fragment of type [T] (at any depth) that this activity shows with its view, if any. */
inline fun <reified T : Fragment> FragmentActivity.shownNow(): T? = supportFragmentManager.allFragments().firstOrNull { it is T && it.view != null } as T?

/** Waits until this activity shows a fragment of type [T] (at any depth) with its view. */
inline fun <reified T : Fragment> FragmentActivity.showing(): T = waitFor { shownNow<T>() }!!

/** Like waitFor, but moves the clock one frame (16 ms) a try, so views draw while the choreographer is paused. */
fun <T> drawn(tries: Int = 200, check: () -> T?): T? {
    repeat(tries) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        runCatching(check).getOrNull()?.let { return it }
        Thread.sleep(20)
    }
    return null
}

/** Opens the checkout browser's savings drawer from its bottom bar once the store's deals are in. Its progress bar animates while it is attached, so frames run only as [drawn] moves the clock. */
fun HoneyInAppBrowserActivity.openDrawer() {
    waitFor { viewModel.getMelreTix().value }
    ShadowChoreographer.setPaused(true)
    findViewById<View>(R.id.hit_target)!!.performClick()
}

/** Whether a dialog now shown holds a view that shows [text]. */
fun dialogShows(text: String): Boolean =
    ShadowDialog.getShownDialogs().any { d -> d.isShowing && d.window!!.decorView.all().any { it is TextView && it.text.toString() == text } }

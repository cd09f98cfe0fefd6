/*
 * Checks states of shared views, each built directly in a context themed with AppTheme and without
 * an activity. The store carousel's task-state layout switches between loading, error with retry,
 * and content. The segmented control colours the selected tab and reports selection changes. A
 * link clicks only when released inside it, and a two-line badge's measured height must cover its
 * text and padding.
 */
package components

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.callbacks.CarouselListener
import app.callbacks2.DispatchingClickListener
import app.cbs.storecarousel.StoreCarouselView
import app.ui.color.LoadState
import cashback.model.CashBackCarousel
import com.ixdabex.android.cashbackstores.views.CashBackStoresCarousel
import com.ixdabex.honeyandroid.R
import com.ixdabex.sharedui.components.UiTaskStateLayout
import com.google.android.material.tabs.TabLayout
import com.paypal.uicomponents.UiBadge
import com.paypal.uicomponents.UiLink
import com.paypal.uicomponents.UiSegmentedControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.lang.reflect.Proxy

/** States of the shared views that screens show: the task-state layout of the cash-back carousel (loading, error with
 *  retry, content), the savings sheet's segmented control (selected segment), the store header's link and badge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewStatesTest {
    /**
     * The theme wrapper gives the views the theme attributes their layouts read.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun taskStateLayoutShowsLoadingThenErrorWithRetryThenContent() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        val errors = mutableListOf<Any?>()
        val reloading = CashBackStoresCarousel(context).apply {
            // The proxy records the first argument of each onError call and returns null for any
            // other method of CarouselListener.
            eventHandler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarouselListener::class.java)) { _, m, args ->
                if (m.name == "onError") errors += args!![0]; null
            } as CarouselListener
        }
        val carousel = StoreCarouselView(context)
        // The retry tap is counted by the onError call that the proxy records on the reloading
        // carousel.
        val retry = DispatchingClickListener(0, reloading, null)
        // Children: the carousel content, the loading view, the error view.
        fun shown() = (carousel.getChildAt(0) as UiTaskStateLayout).children.map { it.visibility == View.VISIBLE }.toList()

        // Idle shows only the loading view.
        carousel.bind(LoadState.Idle, owner, retry)
        assertEquals(listOf(false, true, false), shown())
        // Empty shows only the error view, which holds the retry button clicked next.
        carousel.bind(LoadState.Empty, owner, retry)
        assertEquals(listOf(false, false, true), shown())
        carousel.findViewById<View>(R.id.honey_ui_task_state_error_retry_button)!!.performClick()
        assertEquals(1, errors.size)
        // Ready with a carousel shows only the content, with the carousel's title.
        carousel.bind(LoadState.Ready(CashBackCarousel("c2", title = "Cash back stores")), owner, retry)
        assertEquals(listOf(true, false, false), shown())
        assertEquals("Cash back stores", carousel.findViewById<TextView>(R.id.honey_cbs_store_carousel_title)!!.text.toString())
    }

    @Test
    fun selectedSegmentTakesTheSelectedColourAndIsReported() {
        val tabs = UiSegmentedControl(context)
        tabs.addTab(tabs.newTab().setText("Coupons"))
        tabs.addTab(tabs.newTab().setText("Rewards"))
        val picked = mutableListOf<Int>()
        // The lambda receives the index of the selected tab.
        tabs.tabSelectionListener = { picked += it }
        fun color(i: Int) = (tabs.getTabAt(i)!!.customView as TextView).currentTextColor
        // TabLayout selects the first tab added, so tab 0 starts in the selected colour.
        assertEquals(tabs.selectedTextColor, color(0))

        // Selecting tab 1 reports its index once and swaps the colours of the two tabs.
        tabs.selectTab(tabs.getTabAt(1))
        assertEquals(listOf(1), picked)
        assertEquals(tabs.selectedTextColor, color(1))
        assertEquals(tabs.textColor, color(0))
    }

    @Test
    fun segmentLeftAndSegmentTappedAgainAreReportedAsSuch() {
        val tabs = UiSegmentedControl(context)
        tabs.addTab(tabs.newTab().setText("Coupons"))
        tabs.addTab(tabs.newTab().setText("Rewards"))
        val heard = mutableListOf<String>()
        tabs.listener = object : UiSegmentedControl.SegmentedControlListener {
            override fun onTabSelected(tabItem: TabLayout.Tab) { heard += "selected" }
            override fun onTabUnselected() { heard += "unselected" }
            override fun onTabReselected() { heard += "reselected" }
        }

        // The first click moves the selection from tab 0, giving unselected then selected; the
        // second click on the same tab gives reselected.
        tabs.getTabAt(1)!!.view.performClick()
        tabs.getTabAt(1)!!.view.performClick()
        assertEquals(listOf("unselected", "selected", "reselected"), heard)
    }

    @Test
    fun linkPressedAndReleasedAfterSlidingOffDoesNotClick() {
        val link = UiLink(context, null).apply { setLinkText("Retry") }
        var clicks = 0
        link.setOnClickListener { clicks++ }
        // The link is laid out at 200 by 50 so its height is known for the release point.
        link.layout(0, 0, 200, 50)
        // Each event is at x 5 with the given y, with down and event times 0 and no meta state.
        fun touch(action: Int, y: Float) = link.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5f, y, 0))

        touch(MotionEvent.ACTION_DOWN, 5f)
        // Released 200 px below the link's bottom edge, so the touch has slid off.
        touch(MotionEvent.ACTION_UP, link.height + 200f)
        assertEquals(0, clicks)
        touch(MotionEvent.ACTION_DOWN, 5f)
        touch(MotionEvent.ACTION_UP, 5f)
        assertEquals(1, clicks)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun twoLineBadgeIsMeasuredWithItsPadding() {
        val badge = UiBadge(context).apply { text = "Up to 10% cash back on every order at this store, with coupons applied at checkout" }
        // Width is at most 120 px, and a raw 0 height spec means UNSPECIFIED, so the text wraps
        // freely.
        badge.measure(MeasureSpec.makeMeasureSpec(120, MeasureSpec.AT_MOST), 0)
        assertEquals(2, badge.lineCount)
        // The measured height must take in the text layout's height plus the top and bottom
        // padding.
        assertTrue(badge.measuredHeight >= badge.layout.height + badge.paddingTop + badge.paddingBottom)
    }
}

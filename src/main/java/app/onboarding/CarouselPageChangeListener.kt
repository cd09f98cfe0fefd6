/*
 * Keeps the onboarding carousel's page indicator and the fragment's current page in step with a
 * ViewPager2 whose positions wrap modulo the fragment's page count. It also reports each swipe to
 * analytics and stops the fragment's timer once the user starts dragging.
 */
package app.onboarding

import analytics.SdataTracker
import androidx.viewpager2.widget.ViewPager2
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import com.ixdabex.honeyandroid.ui.onboarding.OnboardingCarouselFragment
import com.rd.PageIndicatorView as PageIndicatorView2
import java.lang.ref.WeakReference

class CarouselPageChangeListener(
    private val fragment: OnboardingCarouselFragment,
    private val indicatorRef: WeakReference<PageIndicatorView2>
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        fragment.pageCount.takeIf { it != 0 }?.let {
            // With 3 pages, position 7 selects indicator slot 1; a zero count skips the work,
            // avoiding a division by zero.
            val modPosition = position % it
            indicatorRef.get()?.setSelection(modPosition)
        }
    }

    override fun onPageSelected(position: Int) {
        val pageCount = fragment.pageCount
        if (pageCount == 0) return

        val modPosition = position % pageCount
        fragment.currentPage = modPosition
        indicatorRef.get()?.setSelection(fragment.currentPage)

        // A null carousel key sends no event.
        fragment.carouselKey()?.let { key ->
            val interaction = AppMobileInteraction("swipe", key)
            SdataTracker.fillAndSend(interaction)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            // A cancelled Timer discards its scheduled tasks, so auto-scroll stops after a manual
            // drag.
            fragment.timer.cancel()
            fragment.timer.purge()
        }
    }
}

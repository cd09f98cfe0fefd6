package app.product

import androidx.viewpager2.widget.ViewPager2
import com.rd.PageIndicatorView as PageIndicatorView2
import java.lang.ref.WeakReference

/**
 * Keeps a page indicator in sync with a pager whose positions wrap around the page count.
 */
class PageIndicatorListener(
    private val pageCount: Int,
    private val indicatorRef: WeakReference<PageIndicatorView2>
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // A modulo by zero would throw ArithmeticException.
        if (pageCount == 0) {
            return
        }
        // The position wraps to a page index, for example 7 % 3 = 1 with three pages.
        val index = position % pageCount

        // If the indicator has been garbage collected, the update is skipped.
        indicatorRef.get()?.setSelection(index)
    }

    override fun onPageSelected(position: Int) {
        if (pageCount == 0) {
            return
        }
        val index = position % pageCount

        indicatorRef.get()?.setSelection(index)
    }
}

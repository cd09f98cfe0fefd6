/*
 * Copies each selected pager page into the dialog's currentPage, which its navigation reads.
 */
package app.sizefilter

import androidx.viewpager2.widget.ViewPager2

class PageChangeListener(private val owner: ProductSizeFilterDialogFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        owner.currentPage = position
    }
}

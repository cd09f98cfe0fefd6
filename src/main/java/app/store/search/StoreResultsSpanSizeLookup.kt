/*
 * Gives grid span sizes for the store results list: more-results and feedback-button items take 2
 * spans, and every other item takes 1.
 */
package app.store.search

import androidx.recyclerview.widget.GridLayoutManager
import feedback.FeedbackButtonViewModel
import product.moreresults.MoreResultsItem
import app.adapter.DelegateAdapter as DiffAdapter
import com.ixdabex.honeyandroid.ui.store.StoreSearchResultsFragment

class StoreResultsSpanSizeLookup(val fragment: StoreSearchResultsFragment) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // Until an adapter is attached, every position gets 1 span.
        if (fragment.binding.productGrid.adapter == null) return 1
        val item = (fragment.binding.productGrid.adapter as DiffAdapter).items[position]
        return if (item is MoreResultsItem || item is FeedbackButtonViewModel) 2 else 1
    }
}

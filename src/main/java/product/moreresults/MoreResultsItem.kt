/*
 * Represents the "see more results" row, holding its two click callbacks and a title string.
 */
package product.moreresults

import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import app.adapter.Item
import com.ixdabex.honeyandroid.R

class MoreResultsItem(val moreResults: () -> Unit,
                      val onSeeMoreClick: (() -> Unit)? = null,
                      @StringRes val titleRes: Int = R.string.see_more_results
) : BaseObservable(), Item {
    /**
     * Any two MoreResultsItem objects count as the same row, and their content equality comes only
     * from the passed flag.
     */
    override fun isSameItem(other: Item): Boolean {
        return other is MoreResultsItem
    }

    override fun isSameContent(other: Item, contentTheSame: Boolean): Boolean {
        return other is MoreResultsItem && contentTheSame
    }
}

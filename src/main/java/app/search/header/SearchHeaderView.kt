package app.search.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.adapter.DataBindingView
import app.databinding.TextOnlyBinding4

/**
 * Header view inflated from the search header layout; its binding shows the bound item's string resource as the title.
 */
class SearchHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : DataBindingView<TextOnlyBinding4, IntIdListItem>(context, attrs, defStyle) {

    /**
     * Inflated and attached to this view as its binding root.
     */
    override val binding =
        TextOnlyBinding4.inflate(
            LayoutInflater.from(context), this, true
        )
}

/*
 * A custom view that displays a CountryFilterItem through FilterHeaderViewBinding; every
 * constructor chains to the three-argument one.
 */
package app.store.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.adapter.DataBindingView
import databinding.FilterHeaderViewBinding

class FilterHeaderView : DataBindingView<FilterHeaderViewBinding, CountryFilterItem> {
    /**
     * The layout is inflated into this view itself and attached as a child, once the superclass
     * constructor has run.
     */
    override val binding = FilterHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null, 0)
    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int
    ) : super(context, attrs, defStyle)

}

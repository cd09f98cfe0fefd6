/*
 * Displays a ThickDividerItem by inflating the thick grey divider layout into this view at
 * construction. No item data is bound into the layout.
 */
package app.ui.divider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.adapter.DataBindingView
import app.databinding.EmptyBinding4
import com.ixdabex.honeyandroid.R

class ThickDividerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    DataBindingView<EmptyBinding4, ThickDividerItem>(
        context,
        attrs,
        defStyle
    ) {
    /**
     * Passing true to inflate attaches the layout as a child right away, so the binding is ready
     * before any item is set.
     */
    override val binding: EmptyBinding4 =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.divider_thick_grey,
            this,
            true
        )
}

/*
 * Displays a PlaceholderItem by inflating the full-screen placeholder layout into this view at
 * construction. No item data is bound into the layout.
 */
package app.ui.placeholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.adapter.DataBindingView
import app.databinding.PlainViewBinding
import com.ixdabex.honeyandroid.R

class FullScreenPlaceholderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    DataBindingView<PlainViewBinding, PlaceholderItem>(
        context,
        attrs,
        defStyle
    ) {
    /**
     * Passing true to inflate attaches the layout as a child right away, so the view shows the
     * placeholder even before an item is set.
     */
    override val binding: PlainViewBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.full_screen_placeholder_view,
            this,
            true
        )
}

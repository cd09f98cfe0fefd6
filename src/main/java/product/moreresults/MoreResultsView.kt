/*
 * Lays out the more-results row and binds a MoreResultsItem to it, so a tap on its action button
 * runs the item's callbacks.
 */
package product.moreresults

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import databinding.ProductMoreResultsBinding
import androidx.core.view.ViewCompat

class MoreResultsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyle), BindableView<MoreResultsItem> {

    /**
     * Inflates into this view with attach set to true, then makes the row fill the width and wrap
     * its height.
     */
    val binding = ProductMoreResultsBinding.inflate(
        LayoutInflater.from(context), this, true
    ).also {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        it.actionButton.run {
            ViewCompat.setAccessibilityHeading(this, true)
            // The item is read at tap time, so rebinding changes what runs; onSeeMoreClick runs
            // before moreResults, and nothing runs while unbound.
            setOnClickListener { _ ->
                it.viewModel?.onSeeMoreClick?.invoke()
                it.viewModel?.moreResults?.invoke()
            }
        }
    }

    /**
     * Nothing is held per item, so recycling needs no cleanup.
     */
    override fun onRecycled() = Unit

    override fun bind(viewModel: MoreResultsItem, lifecycleOwner: LifecycleOwner) {
        binding.run {
            this.viewModel = viewModel
            this.lifecycleOwner = lifecycleOwner
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}

/*
 * Shows a SearchResultItem in the logo card layout and forwards its two taps to the item's
 * callbacks.
 */
package app.search3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.adapter.DataBindingView
import app.databinding.LogoCardBinding as SearchProductItemViewBinding

class SearchProductItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DataBindingView<SearchProductItemViewBinding, SearchResultItem>(context, attrs, defStyleAttr) {

    override val binding: SearchProductItemViewBinding = SearchProductItemViewBinding.inflate(
        LayoutInflater.from(context), this, true)

    init {
        // Nothing happens when no item is bound or the callback is null; the root passes the whole
        // item, while the action button passes only its label.
        binding.root.setOnClickListener { viewModel?.let { it.onClick?.invoke(it) } }
        binding.actionButton.setOnClickListener { viewModel?.let { it.onChange?.invoke(it.label) } }
    }
}

package com.ixdabex.honeyandroid.ui.product.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.AbstractItemsCountBinding as SearchResultsCountBinding
import app.search.observers.SelectableFilterItem as SearchResultsCountViewModel
import app.adapter.DataBindingView as BindingView
import bits.CollectionUtils
import com.ixdabex.honeyandroid.R

/**
 * The [SearchResultsCountView] class is a custom view class for displaying the count of search results.
 * This view extends the [BindingView] class and binds the [SearchResultsCountViewModel] to display the count.
 *
 * @param context the [Context] in which this view is created.
 * @param attrs the attributes of the XML tag that is inflating the view.
 * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource that supplies default values for the [View].
 */
class SearchResultsCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingView<
        SearchResultsCountBinding,
        SearchResultsCountViewModel>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * The binding to the count view's layout.
     */
    override val binding = SearchResultsCountBinding.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* parent = */ this,
        /* attachToParent = */ true
    )

    init {
        // Defaults to wrapping its content in both directions. A parent that adds the view with
        // its own params replaces these.
        layoutParams = ViewGroup.LayoutParams(
            /* width = */ ViewGroup.LayoutParams.WRAP_CONTENT,
            /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Binds a [SearchResultsCountViewModel] to this view.
     *
     * @param viewModel The [SearchResultsCountViewModel] to bind to this view.
     * @param lifecycleOwner The lifecycle owner for this view.
     */
    override fun bind(
        viewModel: SearchResultsCountViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        // Counts are capped for display. For example, 9,999 uses the result-count text with 9,999,
        // while 25,000 or any count of 10,000 or more uses the max-count text with 10,000. The
        // text is set once per bind and does not track later count changes.
        binding.resultCountText.text = if (viewModel.totalProductCount < 10_000) {
            String.format(
                /* format = */ resources.getQuantityString(R.plurals.product_search_result_count_text, viewModel.totalProductCount),
                /* ...formatArgs = */ CollectionUtils.formatPoints(viewModel.totalProductCount)
            )
        } else {
            String.format(
                /* format = */ resources.getString(R.string.product_search_max_product_count_text),
                /* ...formatArgs = */ CollectionUtils.formatPoints(10_000)
            )
        }
    }
}

package com.ixdabex.honeyandroid.ui.product.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ButtonRowBindingBase as SearchResultNotFoundViewBinding
import app.search.observers.CollectionHeaderViewModel as SearchResultsNotFoundViewModel
import app.adapter.DataBindingView as BindingView

/**
 * Custom view to display when search results are not found.
 *
 * @param context the context of the view
 * @param attrs the attributes of the XML tag that is inflating the view
 * @param defStyleAttr an attribute in the current theme that contains a reference to a style resource that supplies default values for the view
 */
class SearchResultsNotFoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingView<SearchResultNotFoundViewBinding, SearchResultsNotFoundViewModel>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Binding for the view.
     */
    override val binding = SearchResultNotFoundViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )


    init {
        // Defaults to full parent width and content height.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Binds a SearchResultsNotFoundViewModel to the view.
     *
     * @param viewModel the viewModel to bind
     * @param lifecycleOwner the LifecycleOwner in which this viewModel exists
     */
    override fun bind(
        viewModel: SearchResultsNotFoundViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        super.bind(viewModel, lifecycleOwner)

        // A null description leaves the text from the layout unchanged.
        viewModel.description.value?.also { text ->
            binding.descriptionView.text = text
        }

        binding.actionButton.setOnClickListener {
            // The handler is read at click time, so one assigned after bind still applies. A null
            // handler makes the click do nothing.
            viewModel.onAction?.invoke()
        }
    }
}

package view

import app.adapter.BindableView
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner

/**
 * FrameLayout with ViewModel.
 *
 * Prevents subclasses from overriding [bind] and [onRecycled]
 */
abstract class BaseViewModelView<TViewModel> @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
        BindableView<TViewModel> {

    var viewModel: TViewModel? = null

    init {
        // Defaults to full parent width and height sized by content; a parent may replace these
        // when the view is added.
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
                                             )
    }

    /**
     * Final and empty, so subclasses cannot react to recycling; all per-binding work belongs in
     * onBind.
     */
    final override fun onRecycled() {
    }

    final override fun bind(
            newViewModel: TViewModel,
            viewLifecycleOwner: LifecycleOwner
    ) {
        // Binding a view model equal to the current one is skipped, so onBind runs only on change.
        if (viewModel != newViewModel) {
            this.viewModel = newViewModel
            onBind(newViewModel, viewLifecycleOwner)
        }
    }

    /**
     * Called when a different view model is bound.
     *
     * @param viewModel          New view viewModel.
     * @param viewLifecycleOwner The [LifecycleOwner] of view.
     */
    abstract fun onBind(
            viewModel: TViewModel,
            viewLifecycleOwner: LifecycleOwner
    )
}

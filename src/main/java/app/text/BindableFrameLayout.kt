/*
 * Base view that renders a view model: bind ignores an equal model, otherwise stores it, runs and
 * clears the previous render's removal actions, then lets the subclass render using the same
 * action bag.
 */
package app.text

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import app.util.ObserverBag

abstract class BindableFrameLayout<TViewModel> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), BindableView<TViewModel> {

    var viewModel: TViewModel? = null
    private val pendingActions = ObserverBag()

    init {
        // Full width and content height by default; a parent that adds the view with its own
        // parameters replaces these.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    final override fun onRecycled() {
    }

    final override fun bind(viewModel: TViewModel, lifecycleOwner: LifecycleOwner) {
        // Compared with equals, so rebinding an equal model does nothing, even with a different
        // lifecycle owner.
        if (this.viewModel == viewModel) {
            return
        }

        this.viewModel = viewModel

        // Fire pending removal actions to clean up from prior viewModel binding.
        val removalActions = pendingActions.removalActions
        for (action in removalActions) {
            action()
        }
        removalActions.clear()

        renderViewModel(viewModel, lifecycleOwner, pendingActions)
    }

    abstract fun renderViewModel(
        viewModel: TViewModel,
        lifecycleOwner: LifecycleOwner,
        pendingActions: ObserverBag
    )
}

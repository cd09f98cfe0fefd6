package app.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

abstract class DataBindingView<TBinding : ViewDataBinding, TViewModel> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), BindableView<TViewModel> {
    abstract val binding: TBinding

    /**
     * The default size is full width and wrap height, set before any parent supplies its own
     * layout params.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    var viewModel: TViewModel? = null

    override fun bind(item: TViewModel, lifecycleOwner: LifecycleOwner) {
        // Binding an equal view model again is skipped, so a new lifecycleOwner alone is not
        // applied.
        if (viewModel == item) return  //already bound
        viewModel = item

        // Order: the binding receives the item, then the owner, then the subclass onBind hook
        // runs, and binding.executePendingBindings() comes last.
        binding.setVariable(item)
        binding.lifecycleOwner = lifecycleOwner
        onBind(item, lifecycleOwner)
        binding.executePendingBindings()
    }

    override fun onRecycled() {
        //Override to react to recycling
    }

    open fun onBind(viewModel: TViewModel, lifecycleOwner: LifecycleOwner) {}

}

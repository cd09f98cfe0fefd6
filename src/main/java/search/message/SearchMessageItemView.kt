package search.message

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.adapter.DataBindingView
import app.databinding.FrameLayoutBinding

/**
 * A [DataBindingView] that shows a [SearchMessageItem].
 */
class SearchMessageItemView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : DataBindingView<FrameLayoutBinding, SearchMessageItem>(context, attrs, defStyleAttr) {

	/**
	 * Attached to this view on inflation, so the binding's root is this view's only child.
	 */
	override val binding: FrameLayoutBinding =
		FrameLayoutBinding.inflate(LayoutInflater.from(context), this, true)

	init {
		// Clicks on the message are handled as clicks on this view.
		binding.frameLayout.setOnClickListener {
			// performClick runs this view's own click listener and accessibility event, so the
			// listener set on this view also receives taps on the message.
			performClick()
		}
	}

	/** The item's action runs on a tap on this view. */
	override fun onBind(viewModel: SearchMessageItem, lifecycleOwner: androidx.lifecycle.LifecycleOwner) =
		setOnClickListener { viewModel.onClick?.invoke() }
}

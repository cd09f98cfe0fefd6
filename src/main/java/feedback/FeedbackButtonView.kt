/*
 * Hosts a feedback button whose behaviour comes entirely from a FeedbackButtonViewModel. The
 * constructor inflates the layout and registers the click listener once, and bind attaches the
 * model and lifecycle owner later. The listener reads the model at click time, so binding a new
 * model redirects clicks without registering the listener again.
 */
package feedback

import androidx.databinding.DataBindingUtil

import app.adapter.BindableView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ixdabex.honeyandroid.R
import app.databinding.ButtonBinding

class FeedbackButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<FeedbackButtonViewModel> {

    private val binding: ButtonBinding

    init {
        binding = DataBindingUtil.inflate<ButtonBinding>(
            LayoutInflater.from(context), R.layout.feedback_button_view,
            this,
            true
        )
        layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Before the first bind the model is null, so a click runs an empty lambda and does
        // nothing.
        binding.button.setOnClickListener {
            (binding.mModel?.feedbackButtonClick ?: {})()
        }
    }

    override fun onRecycled() {}

    fun getViewModel(): FeedbackButtonViewModel? = binding.mModel

    override fun bind(viewModel: FeedbackButtonViewModel, lifecycleOwner: LifecycleOwner) {
        binding.setModel(viewModel)
        binding.lifecycleOwner = lifecycleOwner
        // Invokes the model's feedbackButtonView callback on every bind, so it runs again each
        // time the view is rebound.
        binding.mModel?.feedbackButtonView?.invoke()
    }
}

package profilelist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import app.databinding.ProfileListItemBinding

class ProfileListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), BindableView<ChoiceItem> {

    private val binding: ProfileListItemBinding

    /**
     * Nothing to release, because state lives in the binding.
     */
    override fun onRecycled() {
    }

    init {
        binding = ProfileListItemBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The listener reads whichever view model is bound at click time, so one listener serves
        // every rebind. It does nothing before bind.
        binding.container.setOnClickListener {
            binding.viewModel?.onClick()
        }
    }

    override fun bind(viewModel: ChoiceItem, lifecycleOwner: LifecycleOwner) {
        binding.viewModel = viewModel
        // Lets the binding observe LiveData with this owner.
        binding.lifecycleOwner = lifecycleOwner
    }

}

/*
 * Inflates the row layout into this frame and binds a ChoiceItem to it. Row clicks go to whichever
 * item is bound at that moment.
 */
package profilelist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import androidx.databinding.DataBindingUtil
import app.databinding.TextLabelBindingBase as ProfileListItemBinding
import com.ixdabex.honeyandroid.R

class ProfileListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), BindableView<ChoiceItem> {

    val binding: ProfileListItemBinding

    override fun onRecycled() {
    }

    init {
        // Passing true attaches the inflated layout to this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.profile_list_item, this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The item is read at click time, so a rebound row calls its new item's callback. Before
        // the first bind the item is null and a click does nothing.
        binding.root.setOnClickListener {
            binding.item?.onClick?.invoke()
        }
    }

    override fun bind(viewModel: ChoiceItem, lifecycleOwner: LifecycleOwner) {
        binding.setItem(viewModel)
        // The lifecycle owner lets the binding observe LiveData for as long as that owner lives.
        binding.lifecycleOwner = lifecycleOwner
    }

}

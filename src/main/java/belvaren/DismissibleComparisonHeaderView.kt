/*
 * Renders a BuyingOptionsTipItem by inflating the dismissible header layout as a child of this
 * view and wiring the icon tap to the item's callback. The binding is created during construction,
 * before any bind call uses it.
 */
package belvaren

import androidx.databinding.DataBindingUtil
import com.ixdabex.honeyandroid.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import app.adapter.DataBindingView
import app.databinding.ImageLabelBinding

class DismissibleComparisonHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DataBindingView<ImageLabelBinding, BuyingOptionsTipItem>(context, attrs, defStyleAttr) {

    override val binding: ImageLabelBinding =
        DataBindingUtil.inflate<ImageLabelBinding>(LayoutInflater.from(context), R.layout.dismissible_comparison_header_view, this, true)

    override fun bind(viewModel: BuyingOptionsTipItem, lifecycleOwner: LifecycleOwner) {
        super.bind(viewModel, lifecycleOwner)
        // The listener is set on every bind and replaces the previous one, so a reused view calls
        // the callback of the item it currently shows.
        binding.iconImage.setOnClickListener { viewModel.onTipClick() }
    }
}

/*
 * Shows a HiddenCouponsItem through a data-binding layout that is inflated once in init. bind
 * pushes an item and its lifecycle owner into the binding.
 */
package app.store.coupons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import app.databinding.TextPairBinding

class HiddenCouponsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), BindableView<HiddenCouponsItem> {

    private val binding: TextPairBinding

    private var currentItem: HiddenCouponsItem? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this with attach set to true makes the inflated layout a child of this
        // FrameLayout.
        binding = TextPairBinding.inflate(inflater, this, true)
        // The row fills the parent's width and wraps its content's height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipChildren = false
        clipToPadding = false
    }

    override fun onRecycled() {
    }

    override fun bind(viewModel: HiddenCouponsItem, lifecycleOwner: LifecycleOwner) {
        // A repeated bind with an equal item is skipped entirely, so a new lifecycleOwner is
        // ignored in that case.
        if (currentItem != viewModel) {
            currentItem = viewModel
            binding.item = viewModel
            binding.lifecycleOwner = lifecycleOwner
            // Applies the new values at once rather than on the next frame, so a recycled view
            // never shows the old item.
            binding.executePendingBindings()
        }
    }
}

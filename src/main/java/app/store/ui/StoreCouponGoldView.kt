/*
 * Shows one StoreCouponItem through a data-binding layout and turns a tap anywhere on the card
 * into the item's onStoreClick call with its store. The click handler reads the bound view model,
 * so a tap before bind does nothing.
 */
package app.store.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import app.databinding.InfoCardBinding as StoreCouponGoldViewBinding

class StoreCouponGoldView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<StoreCouponItem> {

	companion object {
		const val VIEW_TYPE = 0
	}

	val binding: StoreCouponGoldViewBinding = StoreCouponGoldViewBinding
			.inflate(LayoutInflater.from(context), this, true)

	init {
		setOnClickListener { binding.mViewModel?.let { it.onStoreClick(it.store) } }
	}

	override fun bind(item: StoreCouponItem, lifecycleOwner: LifecycleOwner) {
		binding.setViewModel(item)
		binding.lifecycleOwner = lifecycleOwner
	}

	override fun onRecycled() {}

}

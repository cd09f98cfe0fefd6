/*
 * Row view that inflates its layout into itself and forwards clicks to the bound StoreCouponItem's
 * trackStoreClick. It binds an item with the given lifecycle owner, so LiveData such as loading
 * can update the layout.
 */
package app.store.coupons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import app.databinding.CouponViewBinding as StoreCouponViewBinding

class StoreCouponView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
    BindableView<Any> {

    private val binding = StoreCouponViewBinding.inflate(LayoutInflater.from(context), this, true)
    @JvmField var viewModel: StoreCouponItem? = null

    override fun onRecycled() {

    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipChildren = false
        clipToPadding = false

        // A click before any bind does nothing, because viewModel is still null.
        setOnClickListener { view ->
            viewModel?.trackStoreClick()
        }
    }

    override fun bind(viewModel: Any, owner: LifecycleOwner) {
        // The same instance is not rebound; any argument that is not a StoreCouponItem makes the
        // cast throw ClassCastException.
        if (viewModel === this.viewModel) return

        this.viewModel = viewModel as StoreCouponItem
        binding.viewModel = viewModel
        binding.lifecycleOwner = owner
        binding.executePendingBindings()
    }
}

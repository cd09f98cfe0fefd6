/*
 * Divider row for a list bound to SelectableListItem. It inflates a fixed layout once, in its
 * constructor, and wraps the root in a binding. Binding it to any item changes nothing.
 */
package app.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.text.BindableFrameLayout
import app.util.ObserverBag
import com.ixdabex.honeyandroid.R
import ui.binding.CouponsDividerBinding

class CouponsDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableFrameLayout<SelectableListItem>(context, attrs, defStyleAttr) {

    val binding : CouponsDividerBinding

    init {
        // Inflated with attachToRoot false and then added by hand, so the returned view is the
        // layout root itself, not this view.
        val view = LayoutInflater.from(context).inflate(R.layout.iab_coupons_divider_view, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The cast requires the layout root to be a FrameLayout; otherwise construction fails with
        // ClassCastException.
        binding = CouponsDividerBinding(view as FrameLayout)
    }

    // The divider has nothing to render.
    override fun renderViewModel(
        viewModel: SelectableListItem,
        lifecycleOwner: LifecycleOwner,
        disposable: ObserverBag
    ) {
    }
}

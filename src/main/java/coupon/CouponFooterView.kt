/*
 * Coupon footer view that inflates its layout and wraps the root LinearLayout in a holder. Taps on
 * that root run the link handler of the bound AnalyticsItem. Binding a model draws nothing,
 * because the click listener does all the work.
 */
package coupon

import app.text.BindableFrameLayout
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import ui.binding.LinearLayoutHolder
import com.ixdabex.honeyandroid.R
import app.util.ObserverBag

/**
 * View used for rendering the coupon footer
 */
class CouponFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
) : BindableFrameLayout<AnalyticsItem>(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Used as the default defStyleAttr, where 0 asks for no default style attribute.
         */
        const val DEFAULT_FLAGS = 0
    }

    val binding: LinearLayoutHolder

    init {
        // The layout is inflated without attaching it, so the returned view is the layout root
        // itself, and it is then added to this frame by hand.
        val contentView = LayoutInflater.from(context).inflate(R.layout.iab_web_view_coupon_footer_view, this, false)
        addView(contentView)
        if (contentView == null) {
            throw NullPointerException("rootView")
        }
        // The cast throws ClassCastException if the layout root is any other view type.
        val layout = contentView as LinearLayout
        binding = LinearLayoutHolder(layout)
        // The listener reads viewModel when the tap happens, so a tap before a model is bound, or
        // one whose handler is null, does nothing.
        layout.setOnClickListener { viewModel?.linkHandler?.invoke() }
    }

    override fun renderViewModel(
        viewModel: AnalyticsItem,
        lifecycleOwner: LifecycleOwner,
        disposable: ObserverBag,
    ) {
        // Nothing to bind.
    }
}

/*
 * Static coupon disclaimer view that inflates its layout into this frame when it is built. Binding
 * an AcceptAllFilter model changes nothing. Construction throws if the inflated root is null or is
 * not a LinearLayout.
 */
package coupon

import app.text.BindableFrameLayout
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import bindings.DisclaimerBinding
import com.ixdabex.honeyandroid.R
import app.util.ObserverBag

/**
 * View used for rendering the coupon disclaimer
 */
class CouponDisclaimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BindableFrameLayout<AcceptAllFilter>(context, attrs, defStyleAttr) {

    val binding: DisclaimerBinding

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so contentView is
        // the layout root rather than this frame.
        val contentView = LayoutInflater.from(context).inflate(R.layout.iab_web_view_coupon_disclaimer_view, this, false)
        addView(contentView)
        if (contentView == null) {
            throw NullPointerException("rootView")
        }
        // The inflated root has to be a LinearLayout.
        contentView as LinearLayout
        binding = DisclaimerBinding()
    }

    override fun renderViewModel(
        viewModel: AcceptAllFilter,
        lifecycleOwner: LifecycleOwner,
        disposable: ObserverBag,
    ) {
        // Nothing to bind.
    }
}

/*
 * Header view that inflates a savings header layout, opens a deep link when tapped, and fills its
 * title from the coupon item passed to renderViewModel.
 */
package app.coupon2

import app.theme.ThemeUtils
import app.view.ViewUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import app.text.BindableFrameLayout
import ui.binding.HeaderViewHolder
import app.util.ObserverBag
import com.ixdabex.honeyandroid.R

class NorbeRaView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BindableFrameLayout<Any>(context, attrs, defStyleAttr) {

  val binding: HeaderViewHolder

  init {
    // Inflated without attaching, so the returned view is the layout root, which is then added by
    // hand.
    val root = LayoutInflater.from(context).inflate(R.layout.iab_web_view_savings_header_view, this, false)
        .also { addView(it) }
    // The layout root must be a ConstraintLayout holding a TextView with id description.
    binding = HeaderViewHolder(root as ConstraintLayout, root.findViewById<TextView>(R.id.description))
    root.setOnClickListener {
      DeepLinker.eco2(context, "iab-browser", null, "iab-browser", "header")
    }
  }

  override fun renderViewModel(viewModel: Any, lifecycleOwner: LifecycleOwner, disposable: ObserverBag) {
    // Any view model other than CouponItem throws ClassCastException here.
    val item = viewModel as CouponItem
    ViewUtils.bindAsync(binding.titleText, item.formattedDiscount, lifecycleOwner, disposable)
    ThemeUtils.bindText(binding.titleText, item.discountText, lifecycleOwner, disposable)
  }
}

/*
 * Renders a store copy-tip item as a single text view, inflating its layout once at construction
 * and binding the item's copyTip text through ThemeUtils.bindText each time a view model is
 * rendered.
 */
package com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.coupons.copyTip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.text.BindableFrameLayout
import com.ixdabex.honeyandroid.R
import databinding.IabCopyTipViewBinding
import app.util.ObserverBag
import app.theme.ThemeUtils
import app.iab.StoreCopyTipItem

class CopyTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BindableFrameLayout<StoreCopyTipItem>(context, attrs, defStyleAttr) {

    val binding: IabCopyTipViewBinding

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so the inflated
        // root becomes this frame layout's only child.
        val view = LayoutInflater.from(context).inflate(R.layout.iab_copy_tip_view, this, false)
        addView(view)
        // Construction throws NullPointerException if the layout has no R.id.text view.
        val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text))
        binding = IabCopyTipViewBinding(text)
    }

    override fun renderViewModel(viewModel: StoreCopyTipItem, lifecycleOwner: LifecycleOwner, pendingDisposables: ObserverBag) {
        ThemeUtils.bindText(binding.text, viewModel.copyTip, lifecycleOwner, pendingDisposables)
    }
}

/*
 * Header view that inflates a divider-style binding into itself and takes an OptionalIdItem as its
 * bound model through DataBindingView.
 */
package clicklisteners

import app.adapter.DataBindingView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding.GenericDividerBaseBinding as HeaderViewBinding

/**
 * Custom class representing a View that displays a header.
 */
class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : DataBindingView<HeaderViewBinding, OptionalIdItem>(context, attrs, defStyleAttrs) {

    /**
     * The binding is inflated with attachToParent true, so its layout becomes a child of this view
     * during construction.
     */
    override val binding: HeaderViewBinding =
        HeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
}

/*
 * Custom view that inflates the exclusive-codes layout into itself, binds its card, count and text
 * children by hand, and renders a CodeCountItem. The count is shown as a number, and the label
 * comes from a theme attribute chosen by whether the count is singular.
 */
package app.cylavia

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import ui.binding.IabExclusiveCodesViewBinding
import com.ixdabex.honeyandroid.R
import app.util.ObserverBag
import app.text.BindableFrameLayout

class CylaViaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableFrameLayout<Any>(context, attrs, defStyleAttr) {
    /**
     * Built during construction: the layout is inflated unattached, then added as this view's only
     * child; any missing child aborts construction.
     */
    val binding: IabExclusiveCodesViewBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.iab_exclusive_codes_view, this, false)
        addView(view)
        // Id of the child currently looked up, reported if it is missing
        var missingId = R.id.card
        val card = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.card)
        if (card != null) {
            missingId = R.id.count
            val count = ViewBindings.findChildViewById<TextView>(view, R.id.count)
            if (count != null) {
                missingId = R.id.text
                val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
                if (text != null) {
                    // The layout root is cast to CardView; any other root type throws
                    // ClassCastException.
                    return@run IabExclusiveCodesViewBinding(view as CardView, card, count, text)
                }
            }
        }
        // missingId holds the id last tried, so the message names the first child not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun renderViewModel(viewModel: Any, lifecycleOwner: LifecycleOwner, disposable: ObserverBag) {
        // Any view model other than CodeCountItem throws ClassCastException here.
        val count = (viewModel as CodeCountItem).count
        binding.count.text = count.toString()

        val typedValue = TypedValue()

        // Only a count of exactly 1 uses the singular attribute; 0, 2 and larger, or negative
        // counts use the plural one.
        if (count == 1) {
            // With resolveRefs true, a reference in the theme is followed to its final value.
            context.theme.resolveAttribute(R.attr.iab_exclusive_codes_text, typedValue, true)
        } else {
            context.theme.resolveAttribute(R.attr.iab_exclusive_codes_text_plural, typedValue, true)
        }
        // The resolved attribute, such as a string resource value, is converted to text for the
        // label.
        binding.text.text = typedValue.coerceToString().toString()
    }
}

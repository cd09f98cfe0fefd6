package app.cylavia

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.internal.recaptcha.b1_2
import com.ixdabex.honeyandroid.R
import app.util.ObserverBag
import app.text.BindableFrameLayout

class CylaViaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableFrameLayout(context, attrs, defStyleAttr) {
    /**
     * Built once at construction. The inflated root is attached here, and construction throws if
     * any of the three children is absent.
     */
    val binding: b1_2 = run {
        val view = LayoutInflater.from(context).inflate(R.layout.iab_exclusive_codes_view, this, false)
        addView(view)
        // Id of the child currently looked up, reported if it is missing
        var missingId = R.id.card
        val card = i6.a_2.C0(view, R.id.card) as ConstraintLayout?
        if (card != null) {
            missingId = R.id.count
            val count = i6.a_2.C0(view, R.id.count) as TextView?
            if (count != null) {
                missingId = com.appsflyer.R.id.text
                val text = i6.a_2.C0(view, com.appsflyer.R.id.text) as TextView?
                if (text != null) {
                    return@run b1_2(view as CardView, card, count, text)
                }
            }
        }
        // Reports the id of the first child not found, because missingId advances only after each
        // earlier lookup succeeds.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Any view model other than CodeCountItem throws ClassCastException.
     */
    override fun renderViewModel(viewModel: Any, lifecycleOwner: LifecycleOwner, disposable: ObserverBag) {
        val count = (viewModel as CodeCountItem).count
        binding.c.text = count.toString()

        val typedValue = TypedValue()

        // Only a count of exactly 1 takes the singular text; 0, negatives and larger counts take
        // the plural attribute.
        if (count == 1) {
            context.theme.resolveAttribute(R.attr.iab_exclusive_codes_text, typedValue, true)
        } else {
            context.theme.resolveAttribute(R.attr.iab_exclusive_codes_text_plural, typedValue, true)
        }
        binding.d.text = typedValue.coerceToString().toString()
    }
}

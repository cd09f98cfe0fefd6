/*
 * Two plain text rows for a list of payment methods, both built in code. Each has the (Context)
 * constructor and the BindableView.bind that a GroupAdapter row needs. The section row picks a
 * PayPal or cards heading from the item's type. The method row names the card or account, and
 * wraps the name in the default-method string when it is the default.
 */
package app.shared.core.iab.wallet

import android.content.Context
import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import app.shared.core.adapter.BindableView
import app.util.ObserverBag
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.network.api.honey.models.PaymentType
import com.ixdabex.honeyandroid.network.api.honey.models.WalletCreditCardAccount
import com.ixdabex.honeyandroid.network.api.honey.models.WalletPayPalAccount

/** Heading row of one kind of payment method. */
class PaymentMethodSectionView(context: Context) : AppCompatTextView(context), BindableView<PaymentMethodSectionItem> {
    init {
        // This is 16 dp in pixels, for example 48 px at density 3. The bottom gets half of it.
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad / 2)
        setTypeface(typeface, Typeface.BOLD)
    }

    override fun bind(viewModel: PaymentMethodSectionItem, lifecycleOwner: LifecycleOwner, disposable: ObserverBag) {
        // Any type other than PAYPAL gets the cards heading.
        setText(if (viewModel.type == PaymentType.PAYPAL) R.string.iab_wallet_section_paypal else R.string.iab_wallet_section_cards)
    }
}

/** One saved card ("Visa •••• 1111") or PayPal account (its email), marked when it is the default. */
class PaymentMethodItemView(context: Context) : AppCompatTextView(context), BindableView<PaymentMethodItem> {
    init {
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
    }

    override fun bind(viewModel: PaymentMethodItem, lifecycleOwner: LifecycleOwner, disposable: ObserverBag) {
        val method = viewModel.paymentMethod
        // A method of any other class is named by its id.
        val name = when (method) {
            is WalletCreditCardAccount -> "${method.cardType} •••• ${method.last4}"
            is WalletPayPalAccount -> method.email.orEmpty()
            else -> method.id
        }
        text = if (method.default) resources.getString(R.string.iab_wallet_default_method, name) else name
    }
}

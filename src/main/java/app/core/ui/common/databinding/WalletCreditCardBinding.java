/*
 * Inflates iab_wallet_credit_card and looks up the card form, the billing address form and the
 * remove button once, in the constructor. The findViewById results are stored as returned, so a
 * field is null when the layout lacks that id.
 */
package app.core.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.inappbrowser.components.address.AddressComponent;
import com.ixdabex.honeyandroid.inappbrowser.components.creditCard.CreditCardComponent;

/** Views of iab_wallet_credit_card (add/edit a card of the wallet). */
public final class WalletCreditCardBinding {
    private final View root;
    public final CreditCardComponent cardInformation;
    public final AddressComponent billingInformation;
    public final View removeCard;

    private WalletCreditCardBinding(View root) {
        this.root = root;
        cardInformation = root.findViewById(R.id.card_information);
        billingInformation = root.findViewById(R.id.billing_information);
        removeCard = root.findViewById(R.id.remove_card);
    }

    public View getRoot() {
        return root;
    }

    public static WalletCreditCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the lookups run before any attach; with attachToParent true, parent
        // must be non-null.
        View view = inflater.inflate(R.layout.iab_wallet_credit_card, parent, false);
        if (attachToParent) parent.addView(view);
        return new WalletCreditCardBinding(view);
    }
}

/*
 * Inflates the payment methods layout and finds its recycler view and its empty view. The empty
 * view is wrapped in EmptyView, so the PayPal and card buttons are looked up inside that view
 * rather than the whole layout.
 */
package app.shared.core.iab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

/** Views of iab_wallet_payment_methods_fragment: the list, and the empty view offering ways to add one. */
public final class IabWalletPaymentMethodsFragmentBinding {
    private final View root;
    public final RecyclerView recyclerView;
    public final EmptyView emptyView;

    private IabWalletPaymentMethodsFragmentBinding(View root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyView = new EmptyView(root.findViewById(R.id.empty_view));
    }

    public View getRoot() {
        return root;
    }

    public static IabWalletPaymentMethodsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so parent only supplies layout params. attachToParent
        // adds it afterwards.
        View view = inflater.inflate(R.layout.iab_wallet_payment_methods_fragment, parent, false);
        if (attachToParent) parent.addView(view);
        return new IabWalletPaymentMethodsFragmentBinding(view);
    }

    public static final class EmptyView {
        private final View root;
        public final View btnPaypal;
        public final View btnCard;

        /**
         * Package-private, so only the outer binding builds it, from the view found under
         * empty_view.
         */
        EmptyView(View root) {
            this.root = root;
            btnPaypal = root.findViewById(R.id.btn_paypal);
            btnCard = root.findViewById(R.id.btn_card);
        }

        public View getRoot() {
            return root;
        }
    }
}

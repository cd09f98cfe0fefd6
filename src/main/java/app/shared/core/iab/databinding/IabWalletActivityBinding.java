/*
 * Inflates the wallet activity layout with no parent and keeps its root and toolbar for the
 * caller.
 */
package app.shared.core.iab.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.ixdabex.honeyandroid.R;

/** Views of iab_wallet_activity (toolbar over the wallet's navigation host). */
public final class IabWalletActivityBinding {
    private final View root;
    public final Toolbar toolbar;

    private IabWalletActivityBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
    }

    public View getRoot() {
        return root;
    }

    public static IabWalletActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes do not become layout params until
        // it is added to a parent.
        return new IabWalletActivityBinding(inflater.inflate(R.layout.iab_wallet_activity, null, false));
    }
}

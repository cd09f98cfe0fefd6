/*
 * Inflates the small gift card value layout and looks up its store and value text views once, so
 * callers reach them as fields.
 */
package app.shared.core.iab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdabex.honeyandroid.R;

/** Views of iab_gift_card_value_card_small_view (store and value of a gift card). */
public final class IabGiftCardValueCardSmallViewBinding {
    private final View root;
    public final TextView store;
    public final TextView value;

    private IabGiftCardValueCardSmallViewBinding(View root) {
        this.root = root;
        store = root.findViewById(R.id.store);
        value = root.findViewById(R.id.value);
    }

    public View getRoot() {
        return root;
    }

    public static IabGiftCardValueCardSmallViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so parent only supplies layout params. attachToParent
        // then adds it with addView.
        View view = inflater.inflate(R.layout.iab_gift_card_value_card_small_view, parent, false);
        if (attachToParent) parent.addView(view);
        return new IabGiftCardValueCardSmallViewBinding(view);
    }
}

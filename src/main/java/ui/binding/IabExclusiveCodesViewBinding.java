/*
 * Holds the exclusive codes view's four views as final fields, each set once by the constructor;
 * the root is a CardView around an inner constraint layout.
 */
package ui.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of iab_exclusive_codes_view: the code count and its label. */
public final class IabExclusiveCodesViewBinding {
    public final CardView root;
    public final ConstraintLayout card;
    public final TextView count;
    public final TextView text;

    public IabExclusiveCodesViewBinding(CardView root, ConstraintLayout card, TextView count, TextView text) {
        this.root = root;
        this.card = card;
        this.count = count;
        this.text = text;
    }
}

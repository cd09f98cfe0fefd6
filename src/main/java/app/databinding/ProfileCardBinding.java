/*
 * Abstract binding for the search_store_item_view layout. It has a label, badge and icon inside a
 * ConstraintLayout card, and a StoreItem viewModel field with no setter at this level. The static
 * inflate creates it through inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import search.StoreItem;

public abstract class ProfileCardBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final TextView label;

    public final ImageView badge;

    public final ConstraintLayout card;

    public final ImageView icon;

    public StoreItem viewModel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The views are taken in badge, icon, label, card order, with the component last, so callers
     * must follow this order and not the field order.
     */
    public ProfileCardBinding(
        View _root,
        ImageView badge,
        ImageView icon,
        TextView label,
        ConstraintLayout card,
        Object _bindingComponent
    ) {
        // Passes 0, the root and the component to the base before storing the views.
        super(0, _root, _bindingComponent);
        this.label = label;
        this.badge = badge;
        this.card = card;
        this.icon = icon;
    }

    public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ProfileCardBinding) inflateInternal(inflater, R.layout.search_store_item_view, parent, attachToParent, null);
    }
}

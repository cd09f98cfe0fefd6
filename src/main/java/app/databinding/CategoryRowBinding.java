/*
 * Abstract binding for the shopping_updates_store_item_view layout. It exposes title and
 * description TextViews and an ImageView, plus an AllaTraStoreItem viewModel field that nothing in
 * this class sets. The static inflate is the way to create it; it casts what inflateInternal
 * returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.shopping.updates.AllaTraStoreItem;

public abstract class CategoryRowBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final TextView titleText;

    public final TextView descriptionText;

    public final ImageView image;

    public AllaTraStoreItem viewModel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The views come in image, title, description order, with the binding component last, so
     * callers must follow this order and not the field order.
     */
    public CategoryRowBinding(
        View _root,
        ImageView image,
        TextView titleText,
        TextView descriptionText,
        Object _bindingComponent
    ) {
        // A local field count of 0 means this binding keeps no observable slots.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.image = image;
    }

    public static CategoryRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (CategoryRowBinding) inflateInternal(inflater, R.layout.shopping_updates_store_item_view, parent, attachToParent, null);
    }
}

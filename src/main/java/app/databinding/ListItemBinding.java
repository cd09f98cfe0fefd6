/*
 * Exposes the icon, title, thumbnail and description views of the product_placeholder_item layout.
 * It declares no bound variable and no abstract setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final ImageView iconView;

    public final TextView titleView;

    public final ImageView thumbnailView;

    public final TextView descriptionView;

    public ListItemBinding(Object bindingComponent, View root, ImageView iconView, TextView titleView,
            ImageView thumbnailView, TextView descriptionView) {
        super(0, root, bindingComponent);
        // The four views come straight from the constructor arguments and stay fixed for the life
        // of the binding.
        this.iconView = iconView;
        this.titleView = titleView;
        this.thumbnailView = thumbnailView;
        this.descriptionView = descriptionView;
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates product_placeholder_item without a binding component and casts the result to
        // this type.
        return (ListItemBinding) inflateInternal(inflater, R.layout.product_placeholder_item, parent, attachToParent, null);
    }
}

/*
 * Abstract binding for the price_history_chart_view layout. It keeps references to an action
 * MaterialButton, two included ImageTextBindings, a divider, a ConstraintLayout container, title
 * and subtitle TextViews and an icon image. It declares no bound variables. The static inflate
 * builds it through inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ProductActionBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final MaterialButton actionButton;

    public final ImageTextBinding headerInclude;

    public final ImageTextBinding footerInclude;

    public final View divider;

    public final ConstraintLayout container;

    public final TextView titleText;

    public final TextView subtitleText;

    public final AppCompatImageView iconImage;

    static {
        DEFAULT_ID = 0;
    }

    public ProductActionBinding(
        Object _bindingComponent,
        View _root,
        MaterialButton actionButton,
        ImageTextBinding headerInclude,
        ImageTextBinding footerInclude,
        View divider,
        ConstraintLayout container,
        TextView titleText,
        TextView subtitleText,
        AppCompatImageView iconImage
    ) {
        // A local field count of 2 gives the base two observer slots for subclasses.
        super(_bindingComponent, _root, 2);
        this.actionButton = actionButton;
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.divider = divider;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    public static ProductActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if price_history_chart_view does not produce a
        // ProductActionBinding.
        return (ProductActionBinding) inflateInternal(inflater, R.layout.price_history_chart_view, parent, attachToParent, null);
    }
}

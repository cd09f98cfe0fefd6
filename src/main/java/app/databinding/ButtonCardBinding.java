/*
 * Holds direct references to the views of one card layout, including a header that is itself a
 * nested binding. It also keeps a model field that subclasses fill through setModel. Instances
 * come from inflate, which expands the carousel item layout through the data binding library and
 * casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import explore.StoreItem;

public abstract class ButtonCardBinding extends ViewDataBinding {
    public final CardView card;
    public final RelativeLayout contentLayout;
    public final ImageFrameBinding headerView;
    public StoreItem model;
    public final MaterialButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final TextView subtitleText;
    public final TextView titleText;
    public static final int NO_ID = 0;

    public abstract void setModel(StoreItem model);

    public ButtonCardBinding(Object bindingComponent, View root, MaterialButton primaryButton, TextView titleText, ImageFrameBinding headerView, TextView subtitleText, RelativeLayout contentLayout, CardView card, AppCompatButton secondaryButton) {
        // Reserves four local field slots for observed values that a subclass registers.
        super(4, root, bindingComponent);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.headerView = headerView;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.card = card;
        this.secondaryButton = secondaryButton;
    }

    public static ButtonCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes no binding component. The cast succeeds only if the layout's binding class
        // extends this one, and attachToParent decides whether the new root is added to parent.
        return (ButtonCardBinding) inflateInternal(inflater, R.layout.collections_store_carousel_item, parent, attachToParent, null);
    }
}

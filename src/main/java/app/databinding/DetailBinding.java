/*
 * Declares the view fields and the inflation entry point for a double-gold store card. The card
 * has title, subtitle and footer texts, an icon and an action button, and its
 * StoreDoubleGoldViewModel is set by subclasses through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.store.doublegold.StoreDoubleGoldViewModel;

public abstract class DetailBinding extends ViewDataBinding {
    public abstract void setViewModel(StoreDoubleGoldViewModel viewModel);
    public static final int NO_VIEW_ID = 0;

    public final MaterialButton actionButton;
    public final View rootView;
    public final ImageView iconImage;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;

    public StoreDoubleGoldViewModel viewModel;

    /**
     * Arguments bind by position. titleText, subtitleText and footerText are all TextViews, so a
     * swapped pair still compiles but wires the wrong view.
     */
    public DetailBinding(Object component, View root,
    View rootView, TextView titleText, ImageView iconImage, TextView subtitleText,
                         MaterialButton actionButton, TextView footerText) {
        super(5, root, component);
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates store_double_gold_view with a null component and casts the result. The cast
        // fails if that layout maps to a different binding class.
        return (DetailBinding) inflateInternal(inflater, R.layout.store_double_gold_view, parent, attachToParent, null);
    }
}

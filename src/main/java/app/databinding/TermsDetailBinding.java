/*
 * Declares the fields of a screen with title and subtitle texts, a RecyclerView, a
 * TermsMenuButtonView and an action Button, inside a LinearLayout and a ConstraintLayout. It is
 * bound to an ExploreCollectionItem from app.store.ui through the abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.ui.components.legal.TermsMenuButtonView;

import app.store.ui.ExploreCollectionItem;
import com.ixdabex.honeyandroid.R;

public abstract class TermsDetailBinding extends ViewDataBinding {
    public abstract void setViewModel(ExploreCollectionItem viewModel);
    public static final int NO_VIEW_ID = 0;

    public final Button actionButton;
    public final LinearLayout container;
    public final ConstraintLayout contentLayout;
    public final TermsMenuButtonView termsMenuButton;
    public final TextView subtitleText;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    public ExploreCollectionItem viewModel;

    /**
     * Arguments bind by position. titleText and subtitleText are both TextViews, so swapping them
     * compiles but wires the wrong view.
     */
    public TermsDetailBinding(Object component, View root, TextView titleText,
                              LinearLayout container,
                              RecyclerView recyclerView,
                              TextView subtitleText,
                              ConstraintLayout contentLayout,
                              TermsMenuButtonView termsMenuButton,
                              Button actionButton) {
        super(4, root, component);
        this.titleText = titleText;
        this.container = container;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.termsMenuButton = termsMenuButton;
        this.actionButton = actionButton;
    }

    public static TermsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates collections_store_grid_carousel with a null component and casts the result. The
        // cast fails if that layout maps to a different binding class.
        return (TermsDetailBinding) inflateInternal(inflater, R.layout.collections_store_grid_carousel, parent, attachToParent, null);
    }
}

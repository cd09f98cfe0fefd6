/*
 * Base binding for a layout with a search field, a list, a loading view, a close button and a main
 * button, bound to an OnboardingFollowStoresViewModel through setSelection.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.stores.OnboardingFollowStoresViewModel;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;

public abstract class LoadingActionsBinding extends ViewDataBinding {
    public static final int NONE;
    /**
     * mSelection and selection share a type but are separate fields; which one setSelection fills
     * is left to the subclass.
     */
    public OnboardingFollowStoresViewModel mSelection;
    public final MaterialButton button;
    public final RecyclerView recyclerView;
    public final LoadingView loadingView;
    public final ConstraintLayout container;
    public final ImageButton closeButton;
    public final EditText searchText;
    public OnboardingFollowStoresViewModel selection;
    public final MaterialButton followButton;
    public final ConstraintLayout rootLayout;
    public final EditText searchBar;

    static {
        NONE = 0;
    }

    public LoadingActionsBinding(Object _bindingComponent, View _root, MaterialButton button, RecyclerView recyclerView, LoadingView loadingView, ConstraintLayout container, ImageButton closeButton, EditText searchText) {
        super(_bindingComponent, _root, 3);
        this.button = button;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.container = container;
        this.closeButton = closeButton;
        this.searchText = searchText;
        // followButton, rootLayout and searchBar are second names for button, container and
        // searchText. Each pair holds the same view object, so code using either name acts on the
        // same view.
        this.followButton = button;
        this.rootLayout = container;
        this.searchBar = searchText;
    }

    public abstract void setSelection(OnboardingFollowStoresViewModel selection);
}

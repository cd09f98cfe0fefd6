/*
 * Holds a bottom navigation view, separate frame containers for home, search, cart, account and
 * general content, and a badge text view. No variables are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavigationBinding extends ViewDataBinding {

    public final FrameLayout accountContainer;

    /**
     * A standalone TextView, separate from the BottomNavigationView.
     */
    public final TextView badge;

    public final FrameLayout cartContainer;

    public final FrameLayout contentContainer;

    public final FrameLayout homeContainer;

    public final BottomNavigationView navigation;

    public final FrameLayout searchContainer;

    public MainNavigationBinding(Object bindingComponent, View root, BottomNavigationView navigation,
            FrameLayout homeContainer, FrameLayout searchContainer, FrameLayout cartContainer,
            FrameLayout accountContainer, FrameLayout contentContainer, TextView badge) {
        // Zero local field slots: nothing here is observed for changes.
        super(bindingComponent, root, 0);
        this.navigation = navigation;
        this.homeContainer = homeContainer;
        this.searchContainer = searchContainer;
        this.cartContainer = cartContainer;
        this.accountContainer = accountContainer;
        this.contentContainer = contentContainer;
        this.badge = badge;
    }
}

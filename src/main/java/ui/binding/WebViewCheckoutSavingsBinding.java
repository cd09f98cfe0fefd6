/*
 * Holds the savings panel's views as final fields: a close frame, the store header, a segmented
 * tab control, a shadow view, and the container that hosts a tab's content. The root getter
 * returns the ConstraintLayout type, so callers need no cast.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.ixdabex.honeyandroid.inappbrowser.store.header.WebViewStoreHeaderView;
import com.paypal.uicomponents.UiSegmentedControl;

/** The views of iab_web_view_checkout_savings_fragment: store header, coupons/rewards tabs and their container. */
public final class WebViewCheckoutSavingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout close;
    /**
     * Being a FragmentContainerView, it hosts a fragment's views rather than views bound through
     * this class.
     */
    public final FragmentContainerView fragmentContainer;
    public final View shadow;
    public final WebViewStoreHeaderView storeHeader;
    public final UiSegmentedControl tabs;

    /**
     * Arguments follow field order; close and fragmentContainer differ in type, so they cannot be
     * swapped by mistake.
     */
    public WebViewCheckoutSavingsBinding(ConstraintLayout root, FrameLayout close, FragmentContainerView fragmentContainer,
            View shadow, WebViewStoreHeaderView storeHeader, UiSegmentedControl tabs) {
        this.root = root;
        this.close = close;
        this.fragmentContainer = fragmentContainer;
        this.shadow = shadow;
        this.storeHeader = storeHeader;
        this.tabs = tabs;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

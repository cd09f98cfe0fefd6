/*
 * Holds every view of the checkout web screen as final fields, passed one by one to the
 * constructor. The outer frame is exposed as the root through the ViewBinding contract. One object
 * carries the whole screen: the page view, ssoView and affiliateTaggingWebView, the collapsing app
 * bar with large and small titles, the bottom sheet, and the nested error retry binding.
 */
package ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixdabex.honeyandroid.inappbrowser.ui.NestedScrollWebView;

/** The views of iab_web_view_checkout_fragment, found by WebViewCheckoutFragment. */
public final class WebViewCheckoutBinding implements ViewBinding {
    public final FrameLayout root;
    public final WebView affiliateTaggingWebView;
    public final AppBarLayout appBarLayout;
    public final FrameLayout bottomSheet;
    public final CoordinatorLayout bottomSheetLayout;
    public final FrameLayout closeIcon;
    public final CollapsingToolbarLayout collapsingToolBar;
    /**
     * This is a nested binding rather than a view; the error view's title, body and retry are
     * reached through it.
     */
    public final ErrorRetryViewBinding errorRetryView;
    public final EditText fakeEditText;
    public final TextView goldText;
    public final FrameLayout overlay;
    /**
     * Both parent and bottomSheetLayout are CoordinatorLayouts; only the constructor order tells
     * them apart.
     */
    public final CoordinatorLayout parent;
    public final ProgressBar progressBar;
    public final WebView ssoView;
    public final CardView topBar;
    /**
     * The page view is a NestedScrollWebView, while ssoView and affiliateTaggingWebView are
     * declared as plain WebViews.
     */
    public final NestedScrollWebView webView;
    public final TextView webViewCheckoutTitleLarge;
    public final TextView webViewCheckoutTitleSmall;

    /**
     * After root, the arguments follow the alphabetical order of the field names. Several share a
     * type (bottomSheet, closeIcon and overlay are FrameLayouts; three are TextViews), so a
     * swapped argument still compiles.
     */
    public WebViewCheckoutBinding(FrameLayout root, WebView affiliateTaggingWebView, AppBarLayout appBarLayout,
            FrameLayout bottomSheet, CoordinatorLayout bottomSheetLayout, FrameLayout closeIcon,
            CollapsingToolbarLayout collapsingToolBar, ErrorRetryViewBinding errorRetryView, EditText fakeEditText,
            TextView goldText, FrameLayout overlay, CoordinatorLayout parent, ProgressBar progressBar, WebView ssoView,
            CardView topBar, NestedScrollWebView webView, TextView webViewCheckoutTitleLarge,
            TextView webViewCheckoutTitleSmall) {
        this.root = root;
        this.affiliateTaggingWebView = affiliateTaggingWebView;
        this.appBarLayout = appBarLayout;
        this.bottomSheet = bottomSheet;
        this.bottomSheetLayout = bottomSheetLayout;
        this.closeIcon = closeIcon;
        this.collapsingToolBar = collapsingToolBar;
        this.errorRetryView = errorRetryView;
        this.fakeEditText = fakeEditText;
        this.goldText = goldText;
        this.overlay = overlay;
        this.parent = parent;
        this.progressBar = progressBar;
        this.ssoView = ssoView;
        this.topBar = topBar;
        this.webView = webView;
        this.webViewCheckoutTitleLarge = webViewCheckoutTitleLarge;
        this.webViewCheckoutTitleSmall = webViewCheckoutTitleSmall;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

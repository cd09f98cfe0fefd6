/*
 * Holder for the web screen's views, filled once through the constructor; every field is final, so
 * a new layout needs a new instance. navBar nests the nav bar's own binding instead of listing its
 * views here.
 */
package layouts;

import android.webkit.WebView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import navbar.NavBarBinding;

/** The views of honey_ui_web_fragment: the nav bar over a pull-to-refresh web view. */
public final class HoneyWebBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final NavBarBinding navBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final WebView webView;

    public HoneyWebBinding(ConstraintLayout root, ConstraintLayout container, NavBarBinding navBar,
            SwipeRefreshLayout swipeRefresh, WebView webView) {
        this.root = root;
        this.container = container;
        this.navBar = navBar;
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }
}

/*
 * Groups the views of the in-app browser screen as final fields: container and content frames,
 * footer frame, two icons, the progress bar, the web container and its NestedScrollWebView. Code
 * driving the browser can reach each of them directly.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixdabex.honeyandroid.inappbrowser.ui.NestedScrollWebView;

public final class InAppBrowserViewHolder {
    public final FrameLayout container;

    public final FrameLayout contentFrame;

    public final FrameLayout footerFrame;

    public final ImageView icon;

    public final ImageView arrowIcon;

    public final ProgressBar progress;

    public final FrameLayout webContainer;

    public final NestedScrollWebView webView;

    /**
     * The first argument is the root layout. The remaining eight map one-to-one onto the fields in
     * the listed parameter order.
     */
    public InAppBrowserViewHolder(FrameLayout root, FrameLayout container, ImageView icon, FrameLayout contentFrame, FrameLayout footerFrame, ImageView arrowIcon, ProgressBar progress, FrameLayout webContainer, NestedScrollWebView webView) {
        this.container = container;
        this.icon = icon;
        this.contentFrame = contentFrame;
        this.footerFrame = footerFrame;
        this.arrowIcon = arrowIcon;
        this.progress = progress;
        this.webContainer = webContainer;
        this.webView = webView;
    }
}

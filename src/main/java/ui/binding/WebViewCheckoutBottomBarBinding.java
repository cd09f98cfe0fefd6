/*
 * Holds the bottom bar's views as final fields set by the constructor: back, forward and reload
 * frames, the back and forward images, a hit target and the monogram. The outer linear layout is
 * the root. The root getter narrows its return type to LinearLayout, so callers need no cast.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ixdabex.honeyandroid.inappbrowser.components.HoneyMonogram;

/** The views of iab_web_view_checkout_bottom_bar_fragment. */
public final class WebViewCheckoutBottomBarBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Back and forward each have a frame and a separate image field; reload has only its frame.
     */
    public final FrameLayout backButton;
    public final ImageView backImage;
    public final FrameLayout forwardButton;
    public final ImageView forwardImage;
    public final FrameLayout hitTarget;
    public final HoneyMonogram honeyMonogram;
    public final FrameLayout reloadButton;

    /**
     * Arguments follow the field order. Four are FrameLayouts and two are ImageViews, so swapped
     * arguments still compile.
     */
    public WebViewCheckoutBottomBarBinding(LinearLayout root, FrameLayout backButton, ImageView backImage,
            FrameLayout forwardButton, ImageView forwardImage, FrameLayout hitTarget, HoneyMonogram honeyMonogram,
            FrameLayout reloadButton) {
        this.root = root;
        this.backButton = backButton;
        this.backImage = backImage;
        this.forwardButton = forwardButton;
        this.forwardImage = forwardImage;
        this.hitTarget = hitTarget;
        this.honeyMonogram = honeyMonogram;
        this.reloadButton = reloadButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

/*
 * Holds the bottom toast's views as final fields set by the constructor: a card with an image,
 * title, body and view button, an arrow, and two close controls. It does not implement
 * ViewBinding, so callers reach the root through its field.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** Views of iab_bottom_toast_view, looked up by WebViewCheckoutBottomToastView. */
public final class WebViewCheckoutBottomToastBinding {
    public final FrameLayout root;
    public final FrameLayout arrow;
    public final TextView body;
    public final CardView card;
    /**
     * There are two close controls of different types: a corner frame here and an inline image
     * below.
     */
    public final FrameLayout closeCornerButton;
    public final ImageView closeInlineButton;
    public final ImageView image;
    public final TextView title;
    public final TextView viewButton;

    public WebViewCheckoutBottomToastBinding(FrameLayout root, FrameLayout arrow, TextView body, CardView card, FrameLayout closeCornerButton, ImageView closeInlineButton, ImageView image, TextView title, TextView viewButton) {
        this.root = root;
        this.arrow = arrow;
        this.body = body;
        this.card = card;
        this.closeCornerButton = closeCornerButton;
        this.closeInlineButton = closeInlineButton;
        this.image = image;
        this.title = title;
        this.viewButton = viewButton;
    }
}

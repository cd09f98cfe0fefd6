/*
 * Plain holder for the nav bar's views, filled once through the constructor and nested inside
 * HoneyWebBinding; every field is final.
 */
package navbar;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The views of honey_ui_web_nav_bar: back, forward and close buttons, the page title and load progress. */
public final class NavBarBinding {
    /**
     * Back and forward each come as a FrameLayout plus a separate ImageView, so the tap target and
     * the icon are distinct fields.
     */
    public final FrameLayout backButton;
    public final ImageView backButtonImage;
    public final FrameLayout closeIcon;
    public final FrameLayout forwardButton;
    public final ImageView forwardButtonImage;
    public final ProgressBar progressBar;
    public final TextView url;

    public NavBarBinding(FrameLayout backButton, ImageView backButtonImage, FrameLayout closeIcon, FrameLayout forwardButton,
            ImageView forwardButtonImage, ProgressBar progressBar, TextView url) {
        this.backButton = backButton;
        this.backButtonImage = backButtonImage;
        this.closeIcon = closeIcon;
        this.forwardButton = forwardButton;
        this.forwardButtonImage = forwardButtonImage;
        this.progressBar = progressBar;
        this.url = url;
    }
}

/*
 * Holds the welcome sheet's views, passed in by the inflating code, and returns the root
 * FrameLayout from getRoot; it binds nothing.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.paypal.uicomponents.UiButton;

/**
 * View binding of iab_welcome_fragment: the welcome sheet's body, close area, confirm button and
 * image, found by WelcomeBottomSheet.
 */
public final class IabWelcomeFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView body;
    public final FrameLayout close;
    public final UiButton button;
    public final ImageView welcomeImage;

    /**
     * rootView and close are both FrameLayouts, so the compiler does not check their order.
     */
    public IabWelcomeFragmentBinding(FrameLayout rootView, TextView body, FrameLayout close, UiButton button,
            ImageView welcomeImage) {
        this.rootView = rootView;
        this.body = body;
        this.close = close;
        this.button = button;
        this.welcomeImage = welcomeImage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of the monogram layout in final fields. The constructor sets each field once
 * from the argument of the same name, and nothing changes them afterwards. root is the layout's
 * top ConstraintLayout; the button, badge icon and pulse frame and icon sit inside it.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.paypal.uicomponents.UiButton;

/** The views of iab_honey_monogram: the monogram button, its badge and the pulse behind it. */
public final class HoneyMonogramBinding {
    public final ConstraintLayout root;
    public final ImageView badgeIcon;
    public final UiButton button;
    public final FrameLayout pulseFrame;
    public final ImageView pulseIcon;

    public HoneyMonogramBinding(ConstraintLayout root, ImageView badgeIcon, UiButton button, FrameLayout pulseFrame,
            ImageView pulseIcon) {
        this.root = root;
        this.badgeIcon = badgeIcon;
        this.button = button;
        this.pulseFrame = pulseFrame;
        this.pulseIcon = pulseIcon;
    }
}

/*
 * Exposes a footer layout's frame and UiButton as final fields. They come from the constructor's
 * third and fourth arguments respectively.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.paypal.uicomponents.UiButton;

public final class FooterViewHolder {
    public final UiButton button;

    public final FrameLayout frame;

    public FooterViewHolder(FrameLayout frameLayout, TextView textView, FrameLayout frame, UiButton button, ImageView iconView) {
        this.frame = frame;
        this.button = button;
    }
}

/*
 * Declares a menu row with a title TextView, an icon ImageView and a TermsMenuButtonView. It also
 * holds title, enabled-state and menu-index variables set through three abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.ui.components.legal.TermsMenuButtonView;

public abstract class TermsMenuBinding extends ViewDataBinding {
    public abstract void setTitle(String title);

    public abstract void setIsEnabled(Boolean isEnabled);

    public abstract void setMenuIndex(int menuIndex);

    public static final int NO_VIEW_ID = 0;

    public final ImageView iconImage;
    public final TextView titleText;
    public final TermsMenuButtonView termsMenuButton;

    public String title;

    /**
     * This is a boxed Boolean, so it can be null as well as true or false, unlike the primitive
     * int menuIndex.
     */
    public Boolean isEnabled;


    public int menuIndex;

    public TermsMenuBinding(Object component, View root,
        TextView titleText,
        ImageView iconImage,
        TermsMenuButtonView termsMenuButton) {
        super(0, root, component);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.termsMenuButton = termsMenuButton;
    }
}

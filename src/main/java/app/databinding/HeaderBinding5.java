/*
 * Abstract binding for a header row with title and subtitle text, an icon and a linear container,
 * plus a profile model field for a subclass to fill. The constructor only stores the views the
 * subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.profile.ui.ProfileGoldItem;

public abstract class HeaderBinding5 extends ViewDataBinding {
    public static final int layoutId = 0;
    public ProfileGoldItem viewModel;
    public final AppCompatTextView titleText;
    public final AppCompatImageView icon;
    public final LinearLayout container;
    public final AppCompatTextView subtitle;

    public HeaderBinding5(Object bindingComponent, View root, AppCompatTextView titleText, AppCompatImageView icon, LinearLayout container, AppCompatTextView subtitle) {
        super(3, root, bindingComponent);
        this.titleText = titleText;
        this.icon = icon;
        this.container = container;
        this.subtitle = subtitle;
    }
}

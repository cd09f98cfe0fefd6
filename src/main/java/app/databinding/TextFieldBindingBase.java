/*
 * Abstract binding base for a layout with an icon and three text views. It declares setters for
 * title, subtitle and enabled state, plus a static helper that inflates its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public abstract class TextFieldBindingBase extends ViewDataBinding {

    /**
     * Always 0, assigned in the static block below.
     */
    public static final int defaultFlag;

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    public boolean enabledFlag;

    public String valueText;

    public String labelText;

    public TextFieldBindingBase(final Object bindingComponent, final View view, final ImageView iconView, final TextView titleView, final TextView subtitleView, final TextView detailView) {
        // Declares zero observable field slots to ViewDataBinding.
        super(0, view, bindingComponent);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    /**
     * Concrete bindings implement these three setters for the layout's variables.
     */
    public abstract void setTitleText(final String p0);

    public abstract void setSubtitleText(final String p0);

    public abstract void setEnabledState(final boolean p0);

    static {
        defaultFlag = 0;
    }

    /**
     * Inflates droplist_collection_item through inflateInternal with no binding component. The
     * cast throws ClassCastException if the layout yields a binding of another type.
     */
    public static TextFieldBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (TextFieldBindingBase) inflateInternal(inflater, R.layout.droplist_collection_item, parent, attachToParent, null);
    }
}

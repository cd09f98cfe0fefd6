/*
 * Exposes an icon and two text views of a bound layout that has no variables. Unlike its
 * neighbours, the constructor takes the root first and the binding component last, and the icon
 * before the text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final TextView text;
    public final ImageView icon;
    public final TextView subtitle;

    public ImageTextBinding(View _root, ImageView icon, TextView text, TextView subtitle, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.text = text;
        this.icon = icon;
        this.subtitle = subtitle;
    }
}

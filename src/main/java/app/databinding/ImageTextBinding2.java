/*
 * Holds an icon and primary and secondary text views for a price history summary row, with no
 * variables. inflate loads price_history_summary_view through data binding with no binding
 * component and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final TextView primaryText;
    public final ImageView iconView;
    public final TextView secondaryText;

    public ImageTextBinding2(View _root, ImageView iconView, TextView primaryText, TextView secondaryText, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.primaryText = primaryText;
        this.iconView = iconView;
        this.secondaryText = secondaryText;
    }

    public static ImageTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ImageTextBinding2) inflateInternal(inflater, R.layout.price_history_summary_view, parent, attachToParent, null);
    }
}

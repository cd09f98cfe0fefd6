/*
 * Abstract binding for a card made of a title, a subtitle, an image, an icon and a button, plus a
 * filter-option model that a concrete subclass assigns through setViewModel. The constructor only
 * stores the views the subclass locates, and inflate creates the binding from its layout with no
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.ixdabex.honeyandroid.R;

import app.explore3.FilterOptionItem;

public abstract class CardBinding2 extends ViewDataBinding {
    public static final int layoutId = 0;
    /**
     * Holds the last model passed to setViewModel by the subclass; it is null until then.
     */
    public FilterOptionItem viewModel;
    public final TextView titleText;
    public final ImageView image;
    public final Button button;
    public final ImageView icon;
    public final TextView subtitle;

    public CardBinding2(Object bindingComponent, View root, TextView titleText, ImageView image, Button button, ImageView icon, TextView subtitle) {
        super(1, root, bindingComponent);
        this.titleText = titleText;
        this.image = image;
        this.button = button;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    public abstract void setViewModel(FilterOptionItem viewModel);

    public static CardBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (CardBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.gold_banner, parent, attachToParent, null);
    }
}

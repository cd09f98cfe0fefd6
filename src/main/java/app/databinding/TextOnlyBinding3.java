/*
 * Base binding holding one TextView bound to a ProductOfferCountdown through setItem, which
 * subclasses implement; mItem holds the current item.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import offers.ProductOfferCountdown;

public abstract class TextOnlyBinding3 extends ViewDataBinding {
    public static final int NONE;
    public ProductOfferCountdown mItem;
    public final TextView textView;

    static {
        NONE = 0;
    }

    public TextOnlyBinding3(Object _bindingComponent, View _root, TextView textView) {
        super(2, _root, _bindingComponent);
        this.textView = textView;
    }

    public abstract void setItem(ProductOfferCountdown item);
}

package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.store.coupons.HiddenCouponsItem;

/**
 * Base with two final text views and a public, mutable item. Subclasses implement setItem.
 */
public abstract class TextPairBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public HiddenCouponsItem item;
    public final TextView titleView;
    public final TextView subtitleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextPairBinding(Object bindingComponent, View root, TextView titleView, TextView subtitleView) {
        super(1, root, bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * This is the only setter declared for item.
     */
    public abstract void setItem(HiddenCouponsItem item);

}

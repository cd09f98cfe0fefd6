/*
 * Abstract binding for a coupon dialog with title, message, detail and footer texts and a confirm
 * button. The views are fixed in the constructor. The StoreCouponItem is held in a protected
 * field, which callers read through getViewModel and which the subclass fills in setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.store.coupons.StoreCouponItem;

/**
 * Coupon dialog layout with title, message, detail and footer texts and a confirm button, bound to
 * a StoreCouponItem.
 */
public abstract class DialogBinding2 extends ViewDataBinding
{
    public static final int NO_ID;
    public final Button confirmButton;
    public final TextView detailView;
    public final TextView footerView;
    public final TextView messageView;
    public final TextView titleView;
    /**
     * Protected, so outside code reads it only through getViewModel. It stays null until a
     * subclass's setViewModel stores an item.
     */
    protected StoreCouponItem viewModel;

    static {
        NO_ID = 0;
    }
    
    /**
     * The parameter order (title, confirm button, message, detail, footer) differs from the field
     * order, so subclasses must pass views in this exact sequence.
     */
    public DialogBinding2(final Object o, final View view, final TextView titleView, final Button confirmButton, final TextView messageView, final TextView detailView, final TextView footerView) {
        super(2, view, o);
        this.titleView = titleView;
        this.confirmButton = confirmButton;
        this.messageView = messageView;
        this.detailView = detailView;
        this.footerView = footerView;
    }
    
    public StoreCouponItem getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(final StoreCouponItem p0);
}

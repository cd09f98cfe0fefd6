/*
 * Abstract binding for a price summary inside a ConstraintLayout, with current price, original
 * price and savings texts, bound to a PointsEarnedOfferItem. The item lives in a protected field
 * that callers read through getViewModel, and the subclass implements setViewModel to fill it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.offers.PointsEarnedOfferItem;

public abstract class PriceSummaryBinding extends ViewDataBinding
{
    public static final int NO_ID;
    public final TextView priceView;
    public final TextView originalPriceView;
    public final TextView savingsView;
    public final ConstraintLayout summaryLayout;
    /**
     * It is null until a subclass's setViewModel stores an item, so getViewModel can return null.
     */
    protected PointsEarnedOfferItem viewModel;

    static {
        NO_ID = 0;
    }
    
    /**
     * The two price TextViews are adjacent parameters of the same type, so swapping them at a call
     * site would compile but show the wrong value.
     */
    public PriceSummaryBinding(final Object o, final View view, final TextView priceView, final TextView originalPriceView, final TextView savingsView, final ConstraintLayout summaryLayout) {
        super(3, view, o);
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
        this.savingsView = savingsView;
        this.summaryLayout = summaryLayout;
    }
    
    public PointsEarnedOfferItem getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(final PointsEarnedOfferItem p0);
}

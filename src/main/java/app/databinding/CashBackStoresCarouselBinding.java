package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.android.cashbackstores.views.CashBackStoresCarousel;

/**
 * Holds the single carousel view of its layout, fixed at construction.
 */
public abstract class CashBackStoresCarouselBinding extends ViewDataBinding
{
    public static final int INDEX_NONE = 0;
    public final CashBackStoresCarousel carousel;
    
    public CashBackStoresCarouselBinding(final Object o, final View view, final CashBackStoresCarousel carousel) {
        super(0, view, o);
        this.carousel = carousel;
    }
}

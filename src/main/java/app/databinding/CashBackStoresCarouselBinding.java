/*
 * Abstract data-binding holder that exposes the one cash-back store carousel view; a generated
 * subclass supplies the view, and inflate builds the concrete binding from the carousel layout
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.android.cashbackstores.views.CashBackStoresCarousel;

public abstract class CashBackStoresCarouselBinding extends ViewDataBinding
{
    public static final int INDEX_NONE = 0;
    public final CashBackStoresCarousel carousel;
    
    public CashBackStoresCarouselBinding(final Object o, final View view, final CashBackStoresCarousel carousel) {
        super(0, view, o);
        this.carousel = carousel;
    }

    /**
     * No binding component is passed, and the cast assumes the layout yields this binding type.
     */
    public static CashBackStoresCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (CashBackStoresCarouselBinding) inflateInternal(inflater, R.layout.view_cbs_carousel, parent, attachToParent, null);
    }
}

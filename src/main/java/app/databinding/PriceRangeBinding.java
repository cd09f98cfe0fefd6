/*
 * Holds the price filter's min and max text views and a material RangeSlider. inflate loads
 * product_sort_and_filter_main_price through data binding with no binding component and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.RangeSlider;

public abstract class PriceRangeBinding extends ViewDataBinding {
    public final TextView minText;
    public final TextView maxText;
    public final RangeSlider priceSlider;

    public PriceRangeBinding(Object _bindingComponent, View _root, TextView minText, TextView maxText, RangeSlider priceSlider) {
        super(0, _root, _bindingComponent);
        this.minText = minText;
        this.maxText = maxText;
        this.priceSlider = priceSlider;
    }

    public static PriceRangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (PriceRangeBinding) inflateInternal(inflater, R.layout.product_sort_and_filter_main_price, parent, attachToParent, null);
    }
}

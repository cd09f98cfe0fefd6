/*
 * Abstract binding base for the product price filter bottom sheet, holding min and max labels, a
 * RangeSlider and the included toolbar binding, with a static inflate for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.RangeSlider;

public abstract class PriceRangeBinding3 extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final TextView maxLabel;
   public final TextView minLabel;
   public final RangeSlider priceSlider;
   /**
    * An included layout's own binding rather than a view, so its children are reached through that
    * binding's fields.
    */
   public final ButtonsBinding toolbarLayout;

   public PriceRangeBinding3(Object bindingComponent, View root, ButtonsBinding toolbarLayout, TextView minLabel, TextView maxLabel, RangeSlider priceSlider) {
      super(1, root, bindingComponent);
      this.toolbarLayout = toolbarLayout;
      this.minLabel = minLabel;
      this.maxLabel = maxLabel;
      this.priceSlider = priceSlider;
   }

    /**
     * Casts to this type, so the binding generated for the layout must extend it.
     */
    public static PriceRangeBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (PriceRangeBinding3) inflateInternal(inflater, R.layout.product_price_filter_bottom_sheet, parent, attachToParent, null);
    }
}

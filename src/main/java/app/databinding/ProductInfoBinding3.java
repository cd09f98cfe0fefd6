/*
 * Abstract binding base for a product info row: it holds title, subtitle, price and icon views
 * plus an included container binding, and declares setters for the filter, text, price, discount,
 * selection, store and image values that subclasses implement and keep in the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.common2.BindingViewModel;

public abstract class ProductInfoBinding3 extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final ButtonsBinding container;
   public BindingViewModel filter;
   /**
    * Plain fields with Java defaults (false, null) until a subclass setter assigns them.
    */
   public boolean hasDiscount;
   public final ImageView iconView;
   public String imageUrl;
   public String price;
   public final TextView priceView;
   public boolean selected;
   public String storeName;
   public String subtitle;
   public final TextView subtitleView;
   public String title;
   public final TextView titleView;

   public ProductInfoBinding3(
      Object bindingComponent, View root, ButtonsBinding container, TextView titleView, TextView subtitleView, TextView priceView, ImageView iconView
   ) {
      super(bindingComponent, root, 1);
      this.container = container;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.priceView = priceView;
      this.iconView = iconView;
   }

   public abstract void setFilter(BindingViewModel filter);

   /**
    * Returns the stored field directly, which is null until a subclass's setFilter has stored a
    * value.
    */
   public BindingViewModel getFilter() {
      return filter;
   }

   public abstract void setTitle(String title);

   public abstract void setSubtitle(String subtitle);

   public abstract void setPrice(String price);

   public abstract void setHasDiscount(boolean hasDiscount);

   public abstract void setSelected(boolean selected);

   public abstract void setStoreName(String storeName);

   public abstract void setImageUrl(String imageUrl);
}

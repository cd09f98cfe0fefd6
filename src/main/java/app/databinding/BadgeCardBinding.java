package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.allatra.AllaTraCardModel;

/**
 * Base binding for a shopping-updates card with a title, subtitle, image and badge. It holds a
 * AllaTraCardModel in model but declares no setter for it.
 */
public abstract class BadgeCardBinding extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final TextView badgeView;
   public final CardView cardView;
   public final ImageView imageView;
   public AllaTraCardModel model;
   public final TextView subtitleView;
   public final TextView titleView;

   public BadgeCardBinding(
      Object bindingComponent, View root, TextView titleView, TextView subtitleView, CardView cardView, ImageView imageView, TextView badgeView
   ) {
      super(0, root, bindingComponent);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.cardView = cardView;
      this.imageView = imageView;
      this.badgeView = badgeView;
   }
}

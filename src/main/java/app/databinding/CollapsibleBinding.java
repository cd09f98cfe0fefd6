/*
 * Abstract data-binding base holding a title, detail text, icon and constraint-layout root from
 * one layout, with an abstract refreshView that each concrete subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CollapsibleBinding extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final TextView detailView;
   public final ImageView iconView;
   public final ConstraintLayout rootLayout;
   public final TextView titleView;

   public CollapsibleBinding(View root, ImageView iconView, TextView titleView, TextView detailView, ConstraintLayout rootLayout, Object bindingComponent) {
      super(1, root, bindingComponent);
      this.titleView = titleView;
      this.iconView = iconView;
      this.rootLayout = rootLayout;
      this.detailView = detailView;
   }

   /**
    * It takes no parameters, so an implementation reads whatever state it needs from the subclass
    * itself.
    */
   public abstract void refreshView();
}

/*
 * Declares the binding for a carousel item layout with an image, two text views and a root. It
 * holds views only, with no model and no observed slots.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding2 extends ViewDataBinding {

   public static final int NONE;
   public final ImageView image;
   public final TextView primaryText;
   public final TextView secondaryText;
   public final ConstraintLayout root;

   static {
      NONE = 0;
   }

   public ListItemBinding2(
      View view,
      ImageView image,
      TextView primaryText,
      TextView secondaryText,
      ConstraintLayout root,
      Object bindingComponent
   ) {
      super(bindingComponent, view, 0);
      this.image = image;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.root = root;
   }

    public static ListItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates store_normal_categories_carousel_item with no binding component, attaching to
        // the parent only when attachToParent is true.
        return (ListItemBinding2) inflateInternal(inflater, R.layout.store_normal_categories_carousel_item, parent, attachToParent, null);
    }
}

/*
 * Declares the binding for the collapsible_header layout, exposing its app icon, content and
 * footer layouts, divider, separator, image, title and container as final fields. It binds no
 * model and reserves no observed slots.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderCardBinding extends ViewDataBinding {

   public static final int NONE;
   public final AppCompatImageView appIcon;
   public final LinearLayout contentLayout;
   public final View divider;
   public final ConstraintLayout container;
   public final ImageView image;
   public final LinearLayout footerLayout;
   public final TextView title;
   public final View separator;

   static {
      NONE = 0;
   }

   public PlaceholderCardBinding(
      Object bindingComponent,
      View view,
      AppCompatImageView appIcon,
      LinearLayout contentLayout,
      View divider,
      ConstraintLayout container,
      ImageView image,
      LinearLayout footerLayout,
      TextView title,
      View separator
   ) {
      // Zero observed slots means this base never tracks property changes itself.
      super(bindingComponent, view, 0);
      this.appIcon = appIcon;
      this.contentLayout = contentLayout;
      this.divider = divider;
      this.container = container;
      this.image = image;
      this.footerLayout = footerLayout;
      this.title = title;
      this.separator = separator;
   }

    public static PlaceholderCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast assumes collapsible_header is bound to this class. inflateInternal is called
        // with no binding component and attaches to the parent only when attachToParent is true.
        return (PlaceholderCardBinding) inflateInternal(inflater, R.layout.collapsible_header, parent, attachToParent, null);
    }
}

/*
 * Abstract binding base for a search product row: it keeps the logo, title, arrow and root views
 * plus a SearchResultItem model, and inflates the search product item layout.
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

import app.search3.SearchResultItem;

public abstract class LogoCardBinding extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final ImageView arrowView;
   public final ImageView actionButton;
   public final ImageView logoView;
   /**
    * Not set by this class or its constructor; it stays null until assigned.
    */
   public SearchResultItem model;
   public final ConstraintLayout rootLayout;
   public final TextView titleView;

   public LogoCardBinding(View root, ImageView logoView, ImageView arrowView, TextView titleView, ConstraintLayout rootLayout, Object bindingComponent) {
      super(0, root, bindingComponent);
      this.titleView = titleView;
      this.logoView = logoView;
      this.rootLayout = rootLayout;
      this.arrowView = arrowView;
      // actionButton is not passed separately; it refers to the same ImageView as arrowView, so
      // changes through either field affect one view.
      this.actionButton = arrowView;
   }

    public static LogoCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (LogoCardBinding) inflateInternal(inflater, R.layout.search_product_item_view, parent, attachToParent, null);
    }
}

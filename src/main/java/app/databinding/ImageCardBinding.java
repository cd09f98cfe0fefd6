/*
 * Holds the image, icon, title and layout views of a category card and a CategoryItemState for
 * subclasses to bind, with one observable-field slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import category.CategoryItemState;

public abstract class ImageCardBinding extends ViewDataBinding {
  public static final int DEFAULT;
  public CategoryItemState mViewModel;
  public final ImageView imageView;
  public final ImageView iconView;
  public final ConstraintLayout cardLayout;
  public final TextView titleView;

  static {
    DEFAULT = 0;
  }

  public ImageCardBinding(View root, ImageView imageView, ImageView iconView, TextView titleView,
      ConstraintLayout cardLayout, Object bindingComponent) {
    // The constructor takes the root first and the binding component last, unlike the other
    // bindings here.
    super(bindingComponent, root, 1);
    this.imageView = imageView;
    this.iconView = iconView;
    this.cardLayout = cardLayout;
    this.titleView = titleView;
  }
}

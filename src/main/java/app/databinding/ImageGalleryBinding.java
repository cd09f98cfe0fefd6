/*
 * Abstract binding for the droplist items layout: a container, a label and four image views. It
 * also holds a DroplistEverythingItem, which subclasses receive through setItem. The static
 * inflate method creates the layout's binding and casts it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.droplist2.DroplistEverythingItem;

public abstract class ImageGalleryBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  public DroplistEverythingItem item;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final TextView label;

  static {
    DEFAULT_ID = 0;
  }

  /**
   * In the parameters, label comes second, before the four images, unlike in the field order.
   * Callers must pass views in this sequence.
   */
  public ImageGalleryBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, TextView label, ImageView image1, ImageView image2,
      ImageView image3, ImageView image4) {
    super(1, _root, _bindingComponent);
    this.container = container;
    this.label = label;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
  }

  /**
   * Subclasses implement this setter, and the annotation allows null.
   */
  public abstract void setItem(@Nullable DroplistEverythingItem item);

    /**
     * Passes no binding component. If the layout is bound to another type, the cast throws
     * ClassCastException.
     */
    public static ImageGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ImageGalleryBinding) inflateInternal(inflater, R.layout.droplist_everything_items, parent, attachToParent, null);
    }
}

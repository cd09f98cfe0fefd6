/*
 * Abstract data-binding holder that keeps the ImageView and TextView given to its constructor and
 * carries a CarouselItem view model field, which nothing in this class assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carousel.CarouselItem;

public abstract class IconLabelBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final ImageView iconImage;

  public final TextView labelText;

  public CarouselItem mViewModel;

  public IconLabelBinding(Object _bindingComponent, View _root, ImageView iconImage,
      TextView labelText) {
    super(0, _root, _bindingComponent);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}

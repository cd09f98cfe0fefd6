/*
 * Abstract data-binding holder for an AppCompatImageView and a TextView handed in by the concrete
 * binding, with a BuyingOptionsTipItem view model field that this class never assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import belvaren.BuyingOptionsTipItem;

public abstract class ImageLabelBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final AppCompatImageView iconImage;

  public final TextView labelText;

  public BuyingOptionsTipItem mViewModel;

  public ImageLabelBinding(Object _bindingComponent, View _root, AppCompatImageView iconImage,
      TextView labelText) {
    super(1, _root, _bindingComponent);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}

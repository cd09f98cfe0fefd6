/*
 * Abstract base binding that holds one TextView and a CouponCount field for a generated subclass;
 * unlike its siblings it has no inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.coupons.CouponCount;

public abstract class TextViewBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextView textView;

  public CouponCount viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public TextViewBinding(View _root, TextView textView, Object _bindingComponent) {
    super(1, _root, _bindingComponent);
    this.textView = textView;
  }
}

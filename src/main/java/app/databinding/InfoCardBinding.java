/*
 * Abstract binding for a card with one icon and three text views. The card is created from the
 * store_coupon_gold_view layout through inflate, and a StoreCouponItem is handed in through
 * setViewModel, which the concrete binding implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.store.ui.StoreCouponItem;
import com.ixdabex.honeyandroid.R;

public abstract class InfoCardBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final ImageView iconView;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView valueView;

  public StoreCouponItem mViewModel;

  public InfoCardBinding(Object _bindingComponent, View _root, TextView titleView,
      TextView subtitleView, TextView valueView, ImageView iconView) {
    super(2, _root, _bindingComponent);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.iconView = iconView;
  }

  public abstract void setViewModel(StoreCouponItem viewModel);

  /**
   * Inflates with no binding component. The cast throws ClassCastException if that layout's
   * generated binding is not an InfoCardBinding. With attachToParent false, the caller must add
   * the root to parent itself.
   */
  public static InfoCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (InfoCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.store_coupon_gold_view, parent, attachToParent, null);
  }
}

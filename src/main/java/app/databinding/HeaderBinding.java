/*
 * Abstract binding for the store coupons summary layout. It exposes the layout's twelve views as
 * non-null fields and holds a StoreCashbackItem. The static inflate method creates the layout's
 * binding through ViewDataBinding.inflateInternal and casts it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.storecoupons.StoreCashbackItem;

public abstract class HeaderBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  /**
   * Public and mutable; it starts as null.
   */
  public StoreCashbackItem item;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView badge;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView caption;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  static {
    DEFAULT_ID = 0;
  }

  /**
   * The parameters come in a different order from the fields (icon before footer, button last), so
   * callers must pass views positionally in this sequence.
   */
  public HeaderBinding(Object _bindingComponent, View _root,
      TextView action, TextView badge, TextView caption, ImageView icon, TextView footer,
      View divider, TextView note, ImageView image, TextView price, TextView subtitle,
      TextView title, Button button) {
    super(1, _root, _bindingComponent);
    this.action = action;
    this.badge = badge;
    this.caption = caption;
    this.icon = icon;
    this.footer = footer;
    this.divider = divider;
    this.note = note;
    this.image = image;
    this.price = price;
    this.subtitle = subtitle;
    this.title = title;
    this.button = button;
  }

    /**
     * Passes no binding component. The cast throws ClassCastException if the layout's binding is
     * not a HeaderBinding.
     */
    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (HeaderBinding) inflateInternal(inflater, R.layout.store_coupons_summary_view, parent, attachToParent, null);
    }
}

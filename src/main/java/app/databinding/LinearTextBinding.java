/*
 * Holds a TextView and its LinearLayout container with no observable-field slots; inflate builds
 * the binding from R.layout.shop_all_items_tile.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
  public static final int DEFAULT;
  public final TextView textView;
  public final LinearLayout container;

  static {
    DEFAULT = 0;
  }

  public LinearTextBinding(Object bindingComponent, View root,
      TextView textView, LinearLayout container) {
    super(bindingComponent, root, 0);
    this.textView = textView;
    this.container = container;
  }

    public static LinearTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing null inflates with no DataBindingComponent; attachToParent decides whether the
        // new root is added to parent.
        return (LinearTextBinding) inflateInternal(inflater, R.layout.shop_all_items_tile, parent, attachToParent, null);
    }
}

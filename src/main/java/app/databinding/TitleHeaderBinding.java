/*
 * Abstract binding for the add-item layout, with a container, a RelativeLayout and a label. It
 * also holds a title string that subclasses receive through setTitle. The static inflate method
 * creates the layout's binding and casts it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleHeaderBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  /**
   * Public and mutable; it starts as null.
   */
  public String title;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout root;

  static {
    DEFAULT_ID = 0;
  }

  /**
   * The parameters put root before label, unlike the field order, so callers must pass views in
   * this sequence.
   */
  public TitleHeaderBinding(Object _bindingComponent, View _root,
      LinearLayout container, RelativeLayout root, TextView label) {
    super(0, _root, _bindingComponent);
    this.container = container;
    this.root = root;
    this.label = label;
  }

  public abstract void setTitle(@Nullable String title);

    /**
     * Passes no binding component. If the layout is bound to another type, the cast throws
     * ClassCastException.
     */
    public static TitleHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (TitleHeaderBinding) inflateInternal(inflater, R.layout.add_item, parent, attachToParent, null);
    }
}

/*
 * Abstract binding for the collection page header layout, exposing a title, a container, an icon
 * and a subtitle. Subclasses implement bindItem as their hook. The static inflate method builds
 * the layout's binding and casts it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitledListBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  static {
    DEFAULT_ID = 0;
  }

  /**
   * The parameter order is title, container, icon, subtitle, and callers must pass views in this
   * order.
   */
  public TitledListBinding(Object _bindingComponent, View _root,
      TextView title, LinearLayout container, ImageView icon, TextView subtitle) {
    super(1, _root, _bindingComponent);
    this.title = title;
    this.container = container;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  /**
   * Subclasses implement this hook, which takes no arguments.
   */
  public abstract void bindItem();

    /**
     * Passes no binding component. If the layout binds to another type, the cast throws
     * ClassCastException.
     */
    public static TitledListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (TitledListBinding) inflateInternal(inflater, R.layout.collection_page_header_view, parent, attachToParent, null);
    }
}

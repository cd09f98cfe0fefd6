/*
 * Abstract binding base for a layout whose only exposed view is one RecyclerView, which the
 * constructor stores once for subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
  public static final int defaultValue = 0;
  public final RecyclerView list;

  public ListBinding(Object bindingComponent, View root
        , RecyclerView list
  ) {
    super(0, root, bindingComponent);
    this.list = list;
  }
}

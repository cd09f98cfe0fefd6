/*
 * Holds a single RecyclerView and leaves invalidateList for subclasses to implement; no
 * observable-field slots are reserved.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding4 extends ViewDataBinding {
  public static final int DEFAULT;
  public final RecyclerView recyclerView;

  static {
    DEFAULT = 0;
  }

  public RecyclerListBinding4(Object bindingComponent, View root, RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
  }

  public abstract void invalidateList();
}

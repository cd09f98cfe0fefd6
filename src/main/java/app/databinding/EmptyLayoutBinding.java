package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds no views but still reserves one observed slot.
 */
public abstract class EmptyLayoutBinding extends ViewDataBinding {
  public static final int NO_VIEW_ID = 0;

  public EmptyLayoutBinding(Object bindingComponent, View root) {
    // No view fields; only the root view is held.
    super(bindingComponent, root, 1);
  }
}

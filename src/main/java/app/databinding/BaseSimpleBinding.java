/*
 * Binds a layout that exposes only its root view and reserves no observable-field slots, so
 * nothing here is observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSimpleBinding extends ViewDataBinding {
  public static final int DEFAULT;

  static {
    DEFAULT = 0;
  }

  public BaseSimpleBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}

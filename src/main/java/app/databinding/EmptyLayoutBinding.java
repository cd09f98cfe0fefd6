package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends ViewDataBinding {
  public EmptyLayoutBinding(Object bindingComponent, View root) {
    // No view fields and 0 observed fields; only the root view is held.
    super(bindingComponent, root, 0);
  }
}

/*
 * Abstract base binding that exposes a single ConstraintLayout view to generated subclasses, which
 * pass it in after mapping the layout.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutBinding extends ViewDataBinding {

  public final ConstraintLayout constraintLayout;

  public ConstraintLayoutBinding(
      Object _bindingComponent, View _root, ConstraintLayout constraintLayout) {
    super(_bindingComponent, _root, 0);
    this.constraintLayout = constraintLayout;
  }
}

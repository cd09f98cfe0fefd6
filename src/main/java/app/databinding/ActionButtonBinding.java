/*
 * Abstract data-binding base that exposes one Button from its layout as a public final field and
 * leaves all binding logic to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final Button actionButton;

   public ActionButtonBinding(View root, Button actionButton, Object bindingComponent) {
      super(1, root, bindingComponent);
      this.actionButton = actionButton;
   }
}

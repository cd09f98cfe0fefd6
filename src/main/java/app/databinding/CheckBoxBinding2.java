/*
 * Abstract data binding base for a layout with one CheckBox; a concrete subclass finds the view
 * and passes it once to this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBinding2 extends ViewDataBinding {
  public static final int defaultValue = 0;
  public final CheckBox checkBox;

  public CheckBoxBinding2(Object bindingComponent, View root
        , CheckBox checkBox
  ) {
    super(0, root, bindingComponent);
    this.checkBox = checkBox;
  }
}

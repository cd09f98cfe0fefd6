/*
 * Declares a binding that holds two text views and the two string-resource models shown in them.
 * Concrete subclasses decide how each setter stores its model and refreshes the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.common2.StringResourceModel;

public abstract class AbstractPairedTextBinding extends ViewDataBinding {
  public final TextView firstText;
  public final TextView secondText;
  public StringResourceModel firstItem;
  public StringResourceModel secondItem;

  /**
   * The views are final, so they cannot be swapped after construction. The two models stay public
   * and start as null.
   */
  public AbstractPairedTextBinding(Object _bindingComponent, View _root, TextView firstText,
      TextView secondText) {
    super(0, _root, _bindingComponent);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setFirstItem(@Nullable StringResourceModel data1);

  public abstract void setSecondItem(@Nullable StringResourceModel data2);
}

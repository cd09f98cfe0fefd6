/*
 * Holds a single MaterialButton from its layout, with no observable-field slots and a DEFAULT
 * constant of zero.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class MaterialButtonBinding3 extends ViewDataBinding {
  public static final int DEFAULT;
  public final MaterialButton button;

  static {
    DEFAULT = 0;
  }

  public MaterialButtonBinding3(Object bindingComponent, View root, MaterialButton button) {
    super(bindingComponent, root, 0);
    this.button = button;
  }
}

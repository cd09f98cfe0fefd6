package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding for a single MaterialButton whose text comes from label, which is set through
 * setLabel.
 */
public abstract class LabelButtonBinding extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final MaterialButton button;
   public String label;

   public LabelButtonBinding(Object bindingComponent, View root, MaterialButton button) {
      super(0, root, bindingComponent);
      this.button = button;
   }

   public abstract void setLabel(String label);
}

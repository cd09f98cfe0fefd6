/*
 * Abstract binding base for the selected filter button layout: it exposes one MaterialButton and a
 * label string that subclasses store through setLabel and callers read back with getLabel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LabelButtonBinding extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final MaterialButton button;
   protected String label;

   public LabelButtonBinding(Object bindingComponent, View root, MaterialButton button) {
      super(0, root, bindingComponent);
      this.button = button;
   }

   public String getLabel() {
      return label;
   }

   public abstract void setLabel(String label);

    /**
     * Inflates the selected-filter button layout and casts the result, passing no binding
     * component.
     */
    public static LabelButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (LabelButtonBinding) inflateInternal(inflater, R.layout.filter_button_selected, parent, attachToParent, null);
    }
}

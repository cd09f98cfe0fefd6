/*
 * Declares the binding for the terms_view layout: two buttons, a message and a root, plus an
 * exclusions info model that a subclass binds through setUiState.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dialog.ExclusionsInfoItem;

public abstract class DualButtonBinding3 extends ViewDataBinding {

   public static final int NONE;
   public ExclusionsInfoItem viewModel;
   public final Button primaryButton;
   public final TextView message;
   public final ConstraintLayout root;
   public final Button secondaryButton;

   static {
      NONE = 0;
   }

   public DualButtonBinding3(
      View view,
      Button primaryButton,
      Button secondaryButton,
      TextView message,
      ConstraintLayout root,
      Object bindingComponent
   ) {
      // The constructor takes its views in a different order from the fields, so callers must
      // match the parameter order. One observed slot is reserved.
      super(bindingComponent, view, 1);
      this.primaryButton = primaryButton;
      this.message = message;
      this.root = root;
      this.secondaryButton = secondaryButton;
   }

   public abstract void setUiState(ExclusionsInfoItem uiState);

    public static DualButtonBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation goes through the base inflateInternal with no binding component. The cast
        // holds only if terms_view is bound to this class.
        return (DualButtonBinding3) inflateInternal(inflater, R.layout.terms_view, parent, attachToParent, null);
    }
}

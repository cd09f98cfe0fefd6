/*
 * Holds the title, subtitle, icon, two buttons and layout of a store header, plus a ButtonState
 * field for subclasses. inflate builds the binding from R.layout.store_header_view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.store.header.ButtonState;

public abstract class DealActionsBinding extends ViewDataBinding {
  public static final int DEFAULT;
  public ButtonState mButtonState;
  public final TextView titleView;
  public final MaterialButton actionButton;
  public final MaterialButton secondaryButton;
  public final ImageView iconView;
  public final TextView subtitleView;
  public final ConstraintLayout rootLayout;

  static {
    DEFAULT = 0;
  }

  public DealActionsBinding(Object bindingComponent, View root, TextView titleView,
      MaterialButton actionButton, MaterialButton secondaryButton, ImageView iconView,
      TextView subtitleView, ConstraintLayout rootLayout) {
    // Three observable-field slots are reserved for subclass registrations.
    super(bindingComponent, root, 3);
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.rootLayout = rootLayout;
  }

    public static DealActionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing null inflates with no DataBindingComponent; the cast throws ClassCastException
        // if the layout's binding does not extend this class.
        return (DealActionsBinding) inflateInternal(inflater, R.layout.store_header_view, parent, attachToParent, null);
    }
}

/*
 * Binds the notifications onboarding screen: a scrolling root containing a layout, an image, a
 * title, a description and two buttons. The enable and maybe-later buttons in slots 5 and 6 are
 * the only views handed to the base class. The other views are looked up and then dropped. With no
 * variables or observed fields, binding consists only of clearing the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;

public final class NotificationsOnboardingBinding extends OnboardingBaseBinding {

  /**
   * Slots 1 to 6 come from view ids. Slot 0 is the ScrollView root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.onboarding_welcome_fragment_layout, 1);
    sViewsWithIds.put(R.id.shirt_hat_shoes_image, 2);
    sViewsWithIds.put(R.id.alerts_title, 3);
    sViewsWithIds.put(R.id.alerts_description, 4);
    sViewsWithIds.put(R.id.enable_notifications_button, 5);
    sViewsWithIds.put(R.id.maybe_later_button, 6);
  }

  public long mDirtyFlags = -1L;

  public NotificationsOnboardingBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  // Receives the views mapped from the layout before the base class is initialized.
  private NotificationsOnboardingBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The root comes first here, then the enable and maybe-later buttons, then the binding
    // component.
    super(root, (MaterialButton) bindings[5], (MaterialButton) bindings[6], bindingComponent);
    TextView description = (TextView) bindings[4];
    TextView title = (TextView) bindings[3];
    ConstraintLayout layout = (ConstraintLayout) bindings[1];
    ImageView image = (ImageView) bindings[2];
    ((ScrollView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object variable) {
      // Accepts and ignores any variable, returning true.
      return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Any earlier bits are replaced by the single full-refresh bit.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change is ever handled.
    return false;
  }
}

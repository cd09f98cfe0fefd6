/*
 * Binds a card telling the user that notifications are off, with a title, a description and a link
 * button. Only the link, as a Button, reaches the base class; the title and description are looked
 * up but not kept. There is no variable or observed field, so each executeBindings just clears the
 * dirty bit set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixdabex.honeyandroid.R;

public final class NotificationsOffBinding extends NotificationsOffBaseBinding {

  /**
   * Slots 1 to 3 come from view ids. Slot 0 is the MaterialCardView root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.notifications_off_title, 1);
    sViewsWithIds.put(R.id.notifications_off_description, 2);
    sViewsWithIds.put(R.id.notifications_off_link, 3);
  }

  public long mDirtyFlags = -1L;

  public NotificationsOffBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // Receives the views mapped from the layout before the base class is initialized.
  private NotificationsOffBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Passes slot 3, the link view, to the base as a Button.
    super(bindingComponent, root, (Button) bindings[3]);
    TextView description = (TextView) bindings[2];
    TextView title = (TextView) bindings[1];
    ((MaterialCardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object variable) {
      // There are no variables, and any value is reported as set.
      return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
        // Clearing the bits is the whole bind, and it ends the pending state.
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
        // A single full-refresh bit, so hasPendingBindings reports true until the next
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

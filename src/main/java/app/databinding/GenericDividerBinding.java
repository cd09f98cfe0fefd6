/*
 * Shows or hides a divider label based on an OptionalIdItem. setVariable registers the item for
 * change callbacks, stores it and flags bit 0x1, and the item's own notifications set the same bit
 * through onFieldChange. executeBindings then sets the label's string resource and visibility from
 * the item's resource id, and a missing item hides the label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.common2.ViewBindings;
import clicklisteners.OptionalIdItem;

import com.ixdabex.honeyandroid.R;

public final class GenericDividerBinding extends GenericDividerBaseBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.generic_divider, 2);
  }

  /**
   * Bits are 0x1 when the item is set or changed, and 0x2 for a full refresh.
   */
  public long mDirtyFlags = -1L;

  public GenericDividerBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // Receives the views mapped from the layout before the base class is initialized.
  private GenericDividerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(root, (TextView) bindings[1], bindingComponent);
    View divider = (View) bindings[2];
    this.label.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object variable) {
    // A value that is not an OptionalIdItem throws ClassCastException. Null is accepted and later
    // hides the label.
    OptionalIdItem item = (OptionalIdItem) variable;
    // Registers the item as observed field 0 before storing it, so its changes come back through
    // onFieldChange with localFieldId 0.
    updateRegistration(0, item);
    this.mItem = item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    requestRebind();
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    OptionalIdItem item = this.mItem;
    // Mask 3 covers both bits. The constructor's invalidateAll gives 0x2 & 3 = 2, so the label is
    // bound on the first pass even when there is no item.
    long itemChanged = dirtyFlags & 3L;
    Integer textRes;
    boolean visible;
    // A null item yields no resource and false, which leaves the label hidden.
    if (itemChanged != 0L && item != null) {
        textRes = item.getResId();
        visible = item.getHasResId();
    } else {
        textRes = null;
        visible = false;
    }
    if (itemChanged != 0L) {
        ViewBindings.bindStringResource(label, textRes);
        ViewBindings.bindVisible(label, visible);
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
        // A full refresh replaces the bits with 0x2, which is included in the mask tested by
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0: {
            return onChangeItem((OptionalIdItem) object, fieldId);
        }
    }
    return false;
  }
  private boolean onChangeItem(OptionalIdItem item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}

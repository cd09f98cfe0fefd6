/*
 * Binds a layout whose only mapped view is a ChipGroup and which takes no variables. The
 * constructor clears the mapped tag, registers this binding on the root and invalidates it, after
 * which executeBindings just clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.ixdabex.honeyandroid.R;

public final class ChipGroupBindingImpl extends ChipGroupBinding3 {
  public long dirtyFlags = -1L;

  public ChipGroupBindingImpl(View root, DataBindingComponent _bindingComponent) {
    super(
        _bindingComponent,
        root,
        (ChipGroup) ViewDataBinding.mapBindings(_bindingComponent, root, 1, null, null)[0]);
    this.chipGroup.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final boolean setVariable(Object variableId) {
    // Accepts any variable without storing it, so callers always get true.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 1 keeps hasPendingBindings true until the next executeBindings resets the flags to
      // zero.
      this.dirtyFlags = 1;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }
}

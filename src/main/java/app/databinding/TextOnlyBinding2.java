/*
 * Binds a layout whose root is a single TextView, with no variables and no observed fields. Its
 * dirty state holds one full-refresh bit, which executeBindings clears.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class TextOnlyBinding2 extends TextOnlyBaseBinding {

  public long mDirtyFlags = -1L;

  public TextOnlyBinding2(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    // Slot 0 is the root, cast to TextView.
    super(bindingComponent, root,
        (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object variable) {
      // Returns false for every variable, reporting that nothing was set.
      return false;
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
        // Sets the single bit so that hasPendingBindings is true until the next bind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

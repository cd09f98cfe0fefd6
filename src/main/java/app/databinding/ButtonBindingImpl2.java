/*
 * Binds a single Button layout to an ExclusionsTextItem. The constructor maps the button, tags the
 * root with this binding and invalidates it; dirtyFlags then tracks pending work, but
 * executeBindings only clears the flags and writes nothing to the button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.ExclusionsTextItem;

import com.ixdabex.honeyandroid.R;

public final class ButtonBindingImpl2 extends ItemActionBinding {
  /**
   * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 2.
   */
  public long dirtyFlags = -1L;

  public ButtonBindingImpl2(View root, DataBindingComponent _bindingComponent) {
    super(
        _bindingComponent,
        root,
        (Button) ViewDataBinding.mapBindings(_bindingComponent, root, 1, null, null)[0]);
    this.actionButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final boolean setVariable(Object variableId) {
    this.setItem((ExclusionsTextItem) variableId);
    return true;
  }

  @Override
  public final void setItem(ExclusionsTextItem item) {
    // Only stores the item: no dirty bit is set and no rebind is requested.
    this.item = item;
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
      this.dirtyFlags = 2;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    } else {
      ExclusionsTextItem item = (ExclusionsTextItem) object;

      // Field id 0 sets bit 1; any other field id returns false, telling the caller nothing was
      // marked.
      if (fieldId == 0) {
        synchronized (this) {
          this.dirtyFlags |= 1L;
        }

        return true;
      } else {
        return false;
      }
    }
  }
}

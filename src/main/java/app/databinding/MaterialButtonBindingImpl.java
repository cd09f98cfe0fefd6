/*
 * Shows a string on a single MaterialButton. setText stores the value and marks bit 1,
 * invalidateAll marks bit 2, and executeBindings copies the stored text to the button when either
 * bit is set. Nothing is observed, so onFieldChange always declines.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;

public final class MaterialButtonBindingImpl extends ButtonTextBinding2 {
  public long dirtyFlags = -1L;

  public MaterialButtonBindingImpl(View root, DataBindingComponent _bindingComponent) {
    super(
        _bindingComponent,
        root,
        (MaterialButton) ViewDataBinding.mapBindings(_bindingComponent, root, 1, null, null)[0]);
    this.button.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final boolean setVariable(Object variableId) {
    // Text arrives through setText, not through this generic path.
    return false;
  }

  @Override
  public final void setText(String value) {
    this.text = value;
    synchronized (this) {
      this.dirtyFlags |= 1;
    }

    // Lets observers of this binding hear about the new text.
    notifyPropertyChanged(55);
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal;
    synchronized (this) {
      dirtyFlagsLocal = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    String value = this.text;
    // Mask 3 is bit 1 or bit 2; a null text is still written, which clears the button label.
    if ((3L & dirtyFlagsLocal) != 0L) {
      TextViewBindingAdapter.setText(this.button, value);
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
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }
}

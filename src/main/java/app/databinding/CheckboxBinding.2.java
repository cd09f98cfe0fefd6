package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

/**
 * A single-view binding with no variables: one slot, no id map, and h() only clears the flags.
 */
public final class CheckboxBinding extends CheckBoxBinding {

  public long mDirtyFlags = -1L;

  public CheckboxBinding(final View root, final androidx.databinding.f_2 bindingComponent) {
    final Object[] bindings = ViewDataBinding.s(bindingComponent, root, 1, null, null);
    super((bindingComponent),
      (root),
      ((CheckBox) bindings[0]));
    this.checkBox.setTag(null);
    root.setTag(R.id.dataBinding, this);
    q();
  }

  @Override
  public final boolean B(Object variable) {
    // Accepts any variable and stores nothing.
    return true;
  }

  @Override
  public final void h() {
    synchronized(this) {
      // Clearing the flags is the whole pass, so o() returns false afterwards.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean o() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void q() {
    synchronized(this) {
      // This bit is never tested. It only makes o() true until the next h().
      mDirtyFlags = 0x1L;
    }
    w();
  }

  @Override
  public final boolean t(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }

}

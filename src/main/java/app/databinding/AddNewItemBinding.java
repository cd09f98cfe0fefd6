package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import adapters.BindingAdapters;

public final class AddNewItemBinding extends TitleHeaderBinding {

  /**
   * Maps ids to slots 2 and 3 of the bindings array. Slots 0 and 1 are the container and label,
   * which are tagged views rather than id-mapped ones.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.add_new_layout, 2);
    sViewsWithIds.put(R.id.add_icon, 3);
  }

  /**
   * -1 sets every bit, so o() reports pending work until the first h() clears it.
   */
  public long mDirtyFlags = -1L;

  public AddNewItemBinding(final View root, final androidx.databinding.f_2 bindingComponent) {
    final Object[] bindings = ViewDataBinding.s(bindingComponent, root, 4, null, sViewsWithIds);
    super((bindingComponent),
      (root),
      ((LinearLayout) bindings[0]),
      ((RelativeLayout) bindings[2]),
      ((TextView) bindings[1]));
    this.container.setTag(null);
    this.label.setTag(null);
    root.setTag(R.id.dataBinding, this);
    q();
  }

  @Override
  public final boolean B(Object variable) {
    // No variable is accepted by id here, so every call returns false.
    return false;
  }

  @Override
  public final void setTitle(final String str) {
    this.title = str;
    synchronized(this) {
      // Bit 0x1 marks a title change.
      mDirtyFlags |= 1L;
    }
    g(24);
    w();
  }

  @Override
  public final void h() {
    final long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    final String str = this.title;

    // 3 is the title bit 0x1 plus the full-rebind bit 0x2 set by q(), so either one rebinds the
    // label.
    if ((dirtyFlags & 3L) != 0L) {
      BindingAdapters.bindText(this.label, str);
    }
  }

  @Override
  public final boolean o() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void q() {
    synchronized (this) {
      // Assigned rather than OR-ed, so a pending 0x1 is dropped. The label is still rebound
      // because mask 3 includes 0x2.
      mDirtyFlags = 2L;
    }
    w();
  }

  @Override
  public final boolean t(int localFieldId, int fieldId, Object object) {
    return false;
  }
}

/*
 * Binds one title string to a label TextView, in a layout whose views mapBindings spreads over
 * four slots. setTitle stores the string, sets bit 1 and requests a rebind. executeBindings then
 * takes and clears the flags under the lock, and writes the title to the label when bit 1 or the
 * full-rebind bit 2 is set. The constructor calls invalidateAll, which sets only bit 2, so the
 * first pass writes the label even if no title has been set, passing null in that case.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;


public final class AddNewItemBinding extends TitleHeaderBinding {

  /**
   * Puts add_new_layout in slot 2 and add_icon in slot 3 of the array mapBindings fills; slots 0
   * and 1 hold the container and label passed to the base.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.add_new_layout, 2);
    sViewsWithIds.put(R.id.add_icon, 3);
  }

  /**
   * Starts with every bit set, until the constructor's invalidateAll overwrites it with 2.
   */
  public long mDirtyFlags = -1L;

  public AddNewItemBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
      this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private AddNewItemBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    super((bindingComponent),
      (root),
      ((LinearLayout) bindings[0]),
      ((RelativeLayout) bindings[2]),
      ((TextView) bindings[1]));
    // Clears the tags mapBindings used to find these views, so the tags no longer identify them.
    this.container.setTag(null);
    this.label.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object variable) {
    // Accepts no variable by this route; the title reaches this binding only through setTitle.
    return false;
  }

  @Override
  public final void setTitle(final String str) {
    this.title = str;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    final long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    final String str = this.title;

    // The mask 3 is bit 1 (title changed) plus bit 2 (full rebind). Either one rewrites the label.
    if ((dirtyFlags & 3L) != 0L) {
      TextViewBindingAdapter.setText(this.label, str);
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
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

/*
 * Shows either a RecyclerView list or an error view, depending on an ExploreViewModel's
 * can-load-more LiveData: true shows the list and hides the error view, anything else does the
 * reverse. setItem stores the model, sets bit 0x2 and requests a rebind. executeBindings registers
 * the LiveData in slot 0 and sets both visibilities in the same pass. Emissions come back through
 * onFieldChange, which sets 0x1; the constructor's invalidateAll sets 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

import app.ui.common2.ViewBindings;
import app.ui.explore.ExploreViewModel;

public final class ErrorStateBinding extends ItemListBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // error_layout fills slot 2, which the base constructor receives as itemView.
    sViewsWithIds.put(R.id.error_layout, 2);
  }

  public long mDirtyFlags = -1L;

  public ErrorStateBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
      this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ErrorStateBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    super((bindingComponent),
      (root),
      ((View) bindings[2]),
      ((RecyclerView) bindings[1]));
    ((LinearLayout) bindings[0]).setTag(null);
    this.list.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object variable) {
    setItem((ExploreViewModel) variable);
    return true;
  }

  @Override
  public final void setItem(ExploreViewModel Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(59);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    final long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    final ExploreViewModel item = this.mItem;
    // 0x7 is the LiveData bit 0x1, the item bit 0x2 and the full-rebind bit 0x4, and all three
    // trigger the same work.
    final long dirtyFlags_7 = dirtyFlags & 0x7L;
    boolean errorVisible = false;
    boolean listVisible;

    if (dirtyFlags_7 != 0L) {
      LiveData ItemCanLoadMoreState = item != null ? item.getCanLoadMoreState() : null;
      updateLiveDataRegistration(0, ItemCanLoadMoreState);

      // Example: with a null item or a null value, listVisible is false and errorVisible is true,
      // so the error view shows and the list hides.
      listVisible = ViewDataBinding.safeUnbox(ItemCanLoadMoreState != null ? (Boolean) ItemCanLoadMoreState.getValue() : null);
      // The error layout is shown whenever the list is hidden.
      errorVisible = ViewDataBinding.safeUnbox(!listVisible);
    } else {
      listVisible = false;
    }

    // Both views are written together, so their visibilities are always opposite.
    if (dirtyFlags_7 != 0L) {
      ViewBindings.bindVisible(this.itemView, errorVisible);
      ViewBindings.bindVisible(this.list, listVisible);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    boolean changed = false;
    // Only slot 0, the can-load-more LiveData, is observed.
    if (localFieldId != 0) {
      return false;
    }
    // Only fieldId 0 marks the flag; any other id returns false and the flags stay as they are.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }
}

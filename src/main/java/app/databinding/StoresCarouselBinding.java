/*
 * Binds the stores carousel: a ConstraintLayout root and its scroll-area RecyclerView, which is
 * passed to ExploreStoresComponentBinding. setVariable accepts an ExploreStoresViewModel and
 * reports success, and bindItem does nothing. The dirty bits track a full refresh and the
 * view-model change callback. executeBindings clears them without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

import app.store.ui2.ExploreStoresViewModel;

public final class StoresCarouselBinding extends ExploreStoresComponentBinding {

  /**
   * Slot 1 comes from the scroll area's id. Slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.stores_carousel_scroll_area, 1);
  }

  /**
   * Bits are 0x1 for the view-model change callback and 0x2 for a full refresh.
   */
  public long mDirtyFlags = -1L;

  public StoresCarouselBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  // Receives the views mapped from the layout before the base class is initialized.
  private StoresCarouselBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object variable) {
      // A value of another type throws ClassCastException. Null passes the cast and also returns
      // true.
      ExploreStoresViewModel viewModel = (ExploreStoresViewModel) variable;
      return true;
  }

  @Override
  public final void bindItem() {}

  @Override
  public final void executeBindings() {
    synchronized (this) {
        // Clearing the bits is the entire bind.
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
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0: {
            // Only slot 0 is handled. Other slots report no change.
            return onChangeViewModel(object, fieldId);
        }
    }
    return false;
  }
  private boolean onChangeViewModel(Object object, int fieldId) {
        ExploreStoresViewModel viewModel = (ExploreStoresViewModel) object;
        // fieldId 0 sets bit 0x1 and reports the change as handled. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}

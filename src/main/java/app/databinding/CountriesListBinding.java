/*
 * Binding for a layout whose root FrameLayout wraps one RecyclerView, which is passed up to
 * CarouselListBinding. No variables are bound, so each binding pass only clears the dirty flag
 * that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

public final class CountriesListBinding extends CarouselListBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.countries_list, 1);
  }

  /**
   * Begins with every bit set; the constructor's invalidateAll call overwrites it with 1 before
   * any pass runs.
   */
  public long mDirtyFlags = -1L;

  public CountriesListBinding(View root, DataBindingComponent bindingComponent) {
    // mapBindings fills a two-slot array: slot 0 is the root FrameLayout, slot 1 the
    // countries_list view mapped above.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private CountriesListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root
      , (RecyclerView) bindings[1]
      );
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object o) {
    // Ignores the argument and reports success for any variable, since nothing here is bound.
    return true;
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
            mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }
}

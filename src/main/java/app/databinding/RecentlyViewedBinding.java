/*
 * Binding for a recently viewed section: a LinearLayout root with a title and a RecyclerView
 * scroll area, of which the layout and the list are passed up to AbstractRecentlyViewedBinding. A
 * ProductListItem is accepted as the view model but not kept, so executeBindings leaves the views
 * untouched and only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

import brirerel.ProductListItem;

public final class RecentlyViewedBinding extends AbstractRecentlyViewedBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.ixdabex.honeyandroid.R.id.recently_viewed_scroll_area, 2);
  }

  public long mDirtyFlags = -1L;

  public RecentlyViewedBinding(View root, DataBindingComponent bindingComponent) {
    // Three slots: 0 is the root LinearLayout, 1 is the title and 2 is the
    // recently_viewed_scroll_area list, both mapped by id above.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private RecentlyViewedBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root
      , (LinearLayout) bindings[0]
      , (RecyclerView) bindings[2]
      );
    TextView title = (TextView) bindings[1];
    // Clears the binding tag that mapBindings used to find the root.
    this.recentlyViewedLayout.setTag(null);
    root.setTag(com.ixdabex.honeyandroid.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object o) {
    // A non-null argument of another type throws ClassCastException; otherwise the value is
    // discarded and true is returned.
    ProductListItem viewModel = (ProductListItem) o;
    return true;
  }

  @Override
  public final void setViewModel() {}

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
            mDirtyFlags = 2;
    }
    requestRebind();
  }

  // local field 0 is the view model; field id 0 means that all of its properties changed
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onChangeViewModel((ProductListItem) object, fieldId);
      }
      return false;
  }
  private boolean onChangeViewModel(ProductListItem ViewModel, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              // Marks bit 0 dirty; returning true lets the library schedule a rebind, although
              // executeBindings has no item-dependent work.
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
}

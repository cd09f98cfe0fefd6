/*
 * Binding for a LinearLayout row of title, separator and result count texts; only the count view
 * is passed up to AbstractItemsCountBinding. No view content is set here, and executeBindings only
 * clears the dirty flags that invalidateAll and item change callbacks set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import app.search.observers.SelectableFilterItem;

public final class ItemsCountBinding extends AbstractItemsCountBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.items_title, 1);
    sViewsWithIds.put(R.id.middle_dot_separator, 2);
    sViewsWithIds.put(R.id.result_count_text, 3);
  }

  public long mDirtyFlags = -1L;

  public ItemsCountBinding(View root, DataBindingComponent bindingComponent) {
    // Four slots: 0 is the root LinearLayout, and 1 to 3 are the three text views mapped by id
    // above.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ItemsCountBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root
      , (TextView) bindings[3]
      );
    TextView itemsTitle = (TextView) bindings[1];
    TextView middleDotSeparator = (TextView) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object o) {
    // The cast throws ClassCastException for any non-null argument that is not a
    // SelectableFilterItem; otherwise the value is dropped and true is returned.
    SelectableFilterItem item = (SelectableFilterItem) o;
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
            // Sets bit 1, which keeps hasPendingBindings true until the next executeBindings
            // clears it.
            mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onChangeItem((SelectableFilterItem) object, fieldId);
      }
      return false;
  }
  private boolean onChangeItem(SelectableFilterItem Item, int fieldId) {
      // A whole-object change (field id 0) sets bit 0 and returns true, which makes the library
      // schedule a rebind; other ids are ignored.
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
}

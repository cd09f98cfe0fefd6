/*
 * Binding for a page header LinearLayout with an icon, a title and a body text, all passed up to
 * TitledListBinding. An ExploreCollectionItem is accepted as the variable but not stored, so
 * executeBindings sets no view content and only clears the dirty flags, and the bindItem override
 * is empty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import app.explore4.ExploreCollectionItem;

public final class PageHeaderBinding extends TitledListBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.page_header_icon, 1);
    sViewsWithIds.put(R.id.page_header_title, 2);
    sViewsWithIds.put(R.id.page_header_body, 3);
  }

  public long mDirtyFlags = -1L;

  public PageHeaderBinding(View root, DataBindingComponent bindingComponent) {
    // Four slots: 0 is the root LinearLayout, which the superclass receives as the container, and
    // 1 to 3 are the icon, title and body mapped above.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private PageHeaderBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root
      , (TextView) bindings[3]
      , (LinearLayout) bindings[0]
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      );
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object o) {
    // The cast throws ClassCastException for any other non-null type; the item itself is dropped.
    ExploreCollectionItem item = (ExploreCollectionItem) o;
    return true;
  }

  @Override
  public final void bindItem() {}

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
            // Bit 1 keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onChangeItem((ExploreCollectionItem) object, fieldId);
      }
      return false;
  }
  private boolean onChangeItem(ExploreCollectionItem Item, int fieldId) {
      // Field id 0, a whole-object change, sets bit 0 and returns true so that a rebind is
      // requested; any other id is ignored.
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
}

/*
 * Binding for a ConstraintLayout that holds a title, a view-all text and a card with a
 * RecyclerView; only the list and the view-all text are passed up to AbstractMyStoresBinding. No
 * data reaches the views: setVariable keeps nothing and executeBindings just clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

import app.ui.allatra.StoreFollowedItem;

public final class MyStoresBinding extends AbstractMyStoresBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.my_stores, 1);
    sViewsWithIds.put(R.id.view_all, 2);
    sViewsWithIds.put(R.id.card_view, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  public long mDirtyFlags = -1L;

  public MyStoresBinding(View root, DataBindingComponent bindingComponent) {
    // Five slots: 0 is the root ConstraintLayout, and 1 to 4 are the views mapped by id above.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private MyStoresBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root
      , (RecyclerView) bindings[4]
      , (TextView) bindings[2]
      );
    CardView cardView = (CardView) bindings[3];
    TextView myStores = (TextView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object o) {
    // Throws ClassCastException for a non-null argument of another type; a StoreFollowedItem or
    // null is discarded and true is returned.
    StoreFollowedItem item = (StoreFollowedItem) o;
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
            mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No field is observed, so every change callback is reported as not affecting the binding.
      return false;
  }
}

/*
 * Binds a popular categories section: a vertical root with a header, a title, a view-all button
 * and a rail RecyclerView. The root, the rail and the button go to ViewModelBinding, while the
 * header and title are only looked up. No variables are bound here, so executeBindings only clears
 * the dirty bit set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;

public final class PopularCategoriesBinding extends ViewModelBinding {

  /**
   * Slots 1 to 4 come from view ids. Slot 0 is the LinearLayout root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.popular_categories_header, 1);
    sViewsWithIds.put(R.id.store_categories_title, 2);
    sViewsWithIds.put(R.id.view_all_button, 3);
    sViewsWithIds.put(R.id.store_categories_rail, 4);
  }

  public long mDirtyFlags = -1L;

  public PopularCategoriesBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // Receives the views mapped from the layout before the base class is initialized.
  private PopularCategoriesBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The base receives slot 0 as the container, slot 4 as the rail and slot 3 as the button,
    // which is not index order.
    super(bindingComponent, root, (LinearLayout) bindings[0], (RecyclerView) bindings[4],
        (MaterialButton) bindings[3]);
    RelativeLayout header = (RelativeLayout) bindings[1];
    TextView title = (TextView) bindings[2];
    // container is the root view, so this clears its plain tag before the keyed tag below is set.
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object variable) {
      // Any variable is accepted and ignored.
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
        if (mDirtyFlags != 0L) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Replaces any bits with the single full-refresh bit.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so every callback reports no change.
    return false;
  }
}

/*
 * Binding for a test screen with no variables or binding expressions. It keeps the usual
 * dirty-flag handling, so hasPendingBindings reports work until executeBindings runs, and that
 * pass only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class VariantSelectorTestBinding extends BaseRootBinding {
  /**
   * Maps ten ids to slots 1 to 10 of the eleven-entry array from mapBindings; slot 0 is the root
   * ScrollView.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.sample_id_label, 1);
    sViewsWithIds.put(R.id.sample_product_id_one, 2);
    sViewsWithIds.put(R.id.sample_product_id_two, 3);
    sViewsWithIds.put(R.id.sample_product_id_three, 4);
    sViewsWithIds.put(R.id.product_id_label, 5);
    sViewsWithIds.put(R.id.product_id_edit_text, 6);
    sViewsWithIds.put(R.id.clear_button, 7);
    sViewsWithIds.put(R.id.update_variants_button, 8);
    sViewsWithIds.put(R.id.variant_selector_label, 9);
    sViewsWithIds.put(R.id.variant_selector, 10);
  }

  public long dirtyFlags = -1;

  public VariantSelectorTestBinding(View rootView, DataBindingComponent bindingComponent) {
    this(rootView, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 11, null, sViewsWithIds));
  }

  private VariantSelectorTestBinding(View rootView, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, rootView);
    ((ScrollView) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    // Sets bit 0x1, so hasPendingBindings returns true until the first executeBindings clears it.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(Object value) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so clearing the flags is the whole pass; hasPendingBindings then returns
      // false until invalidateAll runs again.
      this.dirtyFlags = 0;
    }
  }
}

/*
 * Binds two StringResourceModel items to a pair of text views through
 * ViewBindings.bindStringModel. Each setter stores its item, sets one dirty bit (0x1 first, 0x2
 * second) and requests a rebind; invalidateAll sets 0x4. executeBindings reads and clears the bits
 * and refreshes only the matching text view. No observers are registered here, so a change inside
 * an item reaches its view only when the setter runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;

public final class CouponSavingsBinding extends AbstractPairedTextBinding {

  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  public long dirtyFlags = -1;

  static {
    viewIdToIndex.put(R.id.coupon_success_label, 3);
    viewIdToIndex.put(R.id.savings_separator, 4);
    viewIdToIndex.put(R.id.average_savings_label, 5);
  }

  public CouponSavingsBinding(View root, DataBindingComponent bindingComponent) {
    // Builds a six-slot array: tagged views in slots 0 to 2 and the id-mapped views in 3 to 5.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
  }

  private CouponSavingsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // firstText takes the view in slot 2 and secondText the view in slot 1.
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // These id-mapped views are held only as locals and are never bound.
    final TextView averageSavingsLabel = (TextView) bindings[5];
    final TextView couponSuccessLabel = (TextView) bindings[3];
    final View savingsSeparator = (View) bindings[4];
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object value) {
    return false;
  }

  @Override
  public final void setFirstItem(StringResourceModel firstItem) {
    this.firstItem = firstItem;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final void setSecondItem(StringResourceModel secondItem) {
    this.secondItem = secondItem;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    StringResourceModel firstItem = this.firstItem;
    StringResourceModel secondItem = this.secondItem;
    // Mask 0x5 is the first item's bit 0x1 plus invalidation 0x4; e.g. setSecondItem sets only
    // 0x2, so this block is skipped and only secondText is rebound.
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindings.bindStringModel(this.firstText, firstItem);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindings.bindStringModel(this.secondText, secondItem);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    switch(localFieldId) {
      // No observed fields exist, so every change callback is declined.
      default:
        return false;
    }
  }

}

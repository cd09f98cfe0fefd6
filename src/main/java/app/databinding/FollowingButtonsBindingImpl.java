/*
 * Binds a layout with a title, a subtitle and an included header binding, and takes no variables
 * of its own. The header is inflated from an included layout and owned by this binding: the
 * lifecycle owner, invalidation, pending checks and each executeBindings pass are all forwarded to
 * it. Its own dirty bits come from invalidateAll (bit 4) and from header changes reported through
 * onFieldChange (bit 1).
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.deals.mapping.CouponUtils;
import app.search.AvailabilityStatus;
import app.ui.common2.ViewBindings;

import com.ixdabex.honeyandroid.R;

public final class FollowingButtonsBindingImpl extends PriceSummaryBinding2 {

  /**
   * Tells mapBindings that slot 3 of the root is an included layout whose views become a nested
   * binding.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  public FollowingButtonsBindingImpl(View root, DataBindingComponent _bindingComponent) {
    this(
        root,
        _bindingComponent,
        ViewDataBinding.mapBindings(_bindingComponent, root, 7, includedLayouts, viewIds));
  }

  // Takes the views mapped once from the layout.
  private FollowingButtonsBindingImpl(
      View root, DataBindingComponent _bindingComponent, Object[] bindings) {
    super(
        _bindingComponent,
        root,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (ImageFrameBinding) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    ViewDataBinding header = this.header;
    // Pointing the header at this binding lets its rebind requests go through this outer binding.
    if (header != null) {
      header.mContainingBinding = this;
    }

    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner so its LiveData observers follow this lifecycle.
    this.header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(Object variableId) {
    // No variable is accepted; false tells the caller the id was not handled.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal;
    synchronized (this) {
      dirtyFlagsLocal = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    // Mask 6 includes bit 4 from invalidateAll but not bit 1, so a header change alone skips
    // straight to the header's own executeBindingsInternal.
    long couponDirty = dirtyFlagsLocal & 6L;
    if (couponDirty != 0L) {
      // The coupon is always null here, so binding it ends in a NullPointerException.
      CouponUtils.getStatusIcon(null);
      AvailabilityStatus availabilityStatus = AvailabilityStatus.HEALTHY;
      throw null;
    }

    if (couponDirty != 0L) {
      TextViewBindingAdapter.setText(this.titleView, (String) null);
      ViewBindings.bindVisible(this.subtitleView, false);
      this.header.setLabel(null);
      this.header.setSubtitle(null);
    }

    // Runs unconditionally, so the header applies its own pending changes on every pass of this
    // binding.
    this.header.executeBindingsInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }

    // Pending if either this binding or the included header still has work.
    return this.header.hasPendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4L;
    }

    this.header.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    if (localFieldId != 0) {
      return false;
    } else {
      ImageFrameBinding header = (ImageFrameBinding) observable;

      if (fieldId == 0) {
        synchronized (this) {
          this.dirtyFlags |= 1L;
        }

        return true;
      } else {
        return false;
      }
    }
  }

  static {
    // Slot 3 is filled from the store_badge layout; the 7 passed to IncludedLayouts is the total
    // slot count, matching mapBindings.
    int[] dataBindings = new int[]{3};
    int[] layoutRoot =
        new int[]{
          R.layout.store_badge
        };
    String[] rootView =
        new String[]{
          "store_badge"
        };
    includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    includedLayouts.setIncludes(0, dataBindings, layoutRoot, rootView);
    viewIds = new SparseIntArray();
    // Slots 4 to 6 are located by id, and the constructor does not store them in any field.
    viewIds.put(R.id.buttons_guideline, 4);
    viewIds.put(R.id.follow_button, 5);
    viewIds.put(R.id.following_button, 6);
  }
}

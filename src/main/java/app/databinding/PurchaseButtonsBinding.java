/*
 * Shows a store's name and logo URL, taken from a StoreDisplayFragment, in a label TextView and in
 * an included store_badge binding next to shop and view buttons. setItem sets bit 2 and requests a
 * rebind. executeBindings pulls the StoreMinimalFragment out of the item and writes the name to
 * the label and to the badge's subtitle, and the logo URL to the badge's label. It then runs the
 * badge's own pending work. setLifecycleOwner, hasPendingBindings and invalidateAll also pass
 * through to the badge, so the two bindings stay in step.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;

import app.store2.StoreDisplayFragment;
import app.store2.StoreMinimalFragment;

public final class PurchaseButtonsBinding extends DialogButtonsBinding {

  /**
   * Six slots. The include entry under the root (index 0) puts the store_badge layout at slot 2.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
  public static final SparseIntArray sViewsWithIds;

  static {
    String[] layouts = {"store_badge"};
    sIncludes.setIncludes(0,
        new int[] {2},
        new int[] {R.layout.store_badge},
        layouts);
    sViewsWithIds = new SparseIntArray();
    // The guideline and the shop and view buttons take slots 3 to 5; both buttons are passed to
    // the base.
    sViewsWithIds.put(R.id.buttons_guideline, 3);
    sViewsWithIds.put(R.id.shop_button, 4);
    sViewsWithIds.put(R.id.view_button, 5);
  }

  public long mDirtyFlags = -1L;

  public PurchaseButtonsBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
      this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PurchaseButtonsBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    super((bindingComponent),
      (root),
      ((TextView) bindings[1]),
      ((MaterialButton) bindings[4]),
      ((ImageFrameBinding) bindings[2]),
      ((MaterialButton) bindings[5]));
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.label.setTag(null);
    // Link the included badge binding back to this one.
    ViewDataBinding header = this.header;
    // Setting mContainingBinding sends the badge's rebind requests through this binding.
    if (header != null) {
      header.mContainingBinding = this;
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // Gives the included badge the same lifecycle owner, so its LiveData observers follow the same
    // lifecycle.
    this.header.setLifecycleOwner(owner);
  }

  @Override
  public final boolean setVariable(Object variable) {
    // Accepts no variable by this route; the item arrives only through setItem.
    return false;
  }

  @Override
  public final void setItem(final StoreDisplayFragment storeDisplayFragment) {
    this.mItem = storeDisplayFragment;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(46);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    final long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    final StoreDisplayFragment storeDisplayFragment = this.mItem;
    final StoreMinimalFragment storeMinimalFragment;
    String label = null;
    String logoUrl = null;

    // 6 is bit 2 (item set) plus bit 4 (full rebind).
    if ((dirtyFlags & 6L) != 0L) {
      final StoreDisplayFragment.Fragments storeFragments = storeDisplayFragment != null ? storeDisplayFragment.getFragments() : null;
      storeMinimalFragment = storeFragments != null ? storeFragments.getStoreMinimalFragment() : null;

      // A null anywhere along the chain (item, fragments, minimal fragment) leaves both strings
      // null, so the label and badge are cleared.
      if (storeMinimalFragment != null) {
        logoUrl = storeMinimalFragment.getLogoUrl();
        label = storeMinimalFragment.getName();
      }
    }

    if ((dirtyFlags & 6L) != 0L) {
      TextViewBindingAdapter.setText(this.label, label);
      // The store name goes to the badge's subtitle and the logo URL to its label.
      this.header.setSubtitle(label);
      this.header.setLabel(logoUrl);
    }
    // Runs on every pass, even with no dirty bits here, so the badge's own changes are applied
    // too.
    header.executeBindingsInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Reports pending work if either this binding or the badge has dirty bits.
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    // Invalidates the badge too, so the first pass fully binds both.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }
}

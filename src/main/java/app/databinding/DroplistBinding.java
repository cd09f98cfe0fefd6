/*
 * Fills four ImageViews with product images from a DroplistEverythingItem, each drawn with its own
 * corner style. setItem observes the item in slot 0, sets bit 0x1 and requests a rebind.
 * executeBindings then copies the four image URLs and passes them to loadWithCorners. A change
 * reported by the item sets the same bit, so any change reloads all four images; the constructor's
 * invalidateAll sets the full-rebind bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import app.droplist2.DroplistEverythingItem;
import app.glide.ImagePosition;
import ui.ImageViewExtKt;

public final class DroplistBinding extends ImageGalleryBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These four views take slots 5 to 8; the count TextView in slot 8 is also handed to the base
    // constructor.
    sViewsWithIds.put(R.id.end_guideline, 5);
    sViewsWithIds.put(R.id.everything_count_layout, 6);
    sViewsWithIds.put(R.id.droplist_everything_label, 7);
    sViewsWithIds.put(R.id.droplist_everything_count, 8);
  }

  public long mDirtyFlags = -1L;

  public DroplistBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
      this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private DroplistBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    super((bindingComponent),
      (root),
      ((ConstraintLayout) bindings[0]),
      ((TextView) bindings[8]),
      ((ImageView) bindings[4]),
      ((ImageView) bindings[1]),
      ((ImageView) bindings[3]),
      ((ImageView) bindings[2]));
    this.container.setTag(null);
    this.image1.setTag(null);
    this.image2.setTag(null);
    this.image3.setTag(null);
    this.image4.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object variable) {
    setItem((DroplistEverythingItem) variable);
    return true;
  }

  @Override
  public final void setItem(DroplistEverythingItem ViewModel) {
    // updateRegistration swaps the observed object in slot 0 for the new item, so only the current
    // item's changes reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.item = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    final long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    final DroplistEverythingItem viewModel = this.item;
    final String ViewModelProductImage1;
    final String ViewModelProductImage2;
    final String ViewModelProductImage3;
    final String ViewModelProductImage4;

    // If the item is null, or neither bit in 0x3 is set, all four URLs stay null.
    if ((dirtyFlags & 0x3L) != 0L && viewModel != null) {

      ViewModelProductImage3 = viewModel.productImage3;
      ViewModelProductImage1 = viewModel.productImage1;
      ViewModelProductImage2 = viewModel.productImage2;
      ViewModelProductImage4 = viewModel.productImage4;
    } else {
      ViewModelProductImage1 = null;
      ViewModelProductImage2 = null;
      ViewModelProductImage3 = null;
      ViewModelProductImage4 = null;
    }

    // Views and URLs pair crosswise: image1 gets productImage4 with a bottom-right corner, image2
    // gets productImage1 with none, image3 gets productImage3 with none, and image4 gets
    // productImage2 with a top-right corner.
    if ((dirtyFlags & 0x3L) != 0L) {
      ImageViewExtKt.loadWithCorners(this.image1, ViewModelProductImage4, ImagePosition.CornerType.BOTTOM_RIGHT);
      ImageViewExtKt.loadWithCorners(this.image2, ViewModelProductImage1, ImagePosition.CornerType.NONE);
      ImageViewExtKt.loadWithCorners(this.image3, ViewModelProductImage3, ImagePosition.CornerType.NONE);
      ImageViewExtKt.loadWithCorners(this.image4, ViewModelProductImage2, ImagePosition.CornerType.TOP_RIGHT);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending bits with 0x2; that bit is inside the 0x3 mask, so all four images
      // still load.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    boolean changed = false;
    // Only slot 0, the item, is observed.
    if (localFieldId != 0) {
      return false;
    }
    // fieldId 0 is the only id that marks the images dirty; any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }
}

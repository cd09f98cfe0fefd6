/*
 * Binds a DroplistEverythingItem to a ConstraintLayout of four ImageViews, loading the item's four
 * product image URLs with rounded corners. setItem and whole-item change callbacks set dirty bit
 * 0, and invalidateAll sets bit 1; executeBindings takes and clears both bits under the lock and
 * reloads all four images when either is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import app.droplist2.DroplistEverythingItem;
import app.glide.ImagePosition;
import ui.ImageViewExtKt;

public final class DroplistItemBinding extends ImageGalleryBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.end_guideline, 5);
    sViewsWithIds.put(R.id.everything_count_layout, 6);
    sViewsWithIds.put(R.id.droplist_everything_label, 7);
    sViewsWithIds.put(R.id.droplist_everything_count, 8);
  }

  public long mDirtyFlags = -1L;

  public DroplistItemBinding(View root, DataBindingComponent bindingComponent) {
    // Nine slots: 0 to 4 hold the container and the images found by binding tag, and 5 to 8 hold
    // the views mapped by id above.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private DroplistItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root
      , (ConstraintLayout) bindings[0]
      , (TextView) bindings[8]
      , (ImageView) bindings[4]
      , (ImageView) bindings[1]
      , (ImageView) bindings[3]
      , (ImageView) bindings[2]
      );
    TextView droplistEverythingLabel = (TextView) bindings[7];
    Guideline endGuideline = (Guideline) bindings[5];
    LinearLayout everythingCountLayout = (LinearLayout) bindings[6];
    this.container.setTag(null);
    this.image1.setTag(null);
    this.image2.setTag(null);
    this.image3.setTag(null);
    this.image4.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object o) {
    setItem((DroplistEverythingItem) o);
    return true;
  }

  @Override
  public final void setItem(DroplistEverythingItem ViewModel) {
    // Registers the item as local field 0, so its change callbacks reach onFieldChange with
    // localFieldId 0.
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
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing in one locked step means a change that arrives during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelProductImage3 = null;
    java.lang.String viewModelProductImage1 = null;
    java.lang.String viewModelProductImage2 = null;
    java.lang.String viewModelProductImage4 = null;
    DroplistEverythingItem viewModel = item;

    // Mask 0x3 covers bit 0 (item) and bit 1 (invalidateAll); with a null item all four URLs stay
    // null.
    if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelProductImage3 = viewModel.productImage3;
                viewModelProductImage1 = viewModel.productImage1;
                viewModelProductImage2 = viewModel.productImage2;
                viewModelProductImage4 = viewModel.productImage4;
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Images are not assigned in index order: image1 shows productImage4 with its bottom right
        // corner rounded, image4 shows productImage2 with its top right corner rounded, and image2
        // and image3 show images 1 and 3 with no rounding.
        ImageViewExtKt.loadWithCorners(this.image1, viewModelProductImage4, ImagePosition.CornerType.BOTTOM_RIGHT);
        ImageViewExtKt.loadWithCorners(this.image2, viewModelProductImage1, ImagePosition.CornerType.NONE);
        ImageViewExtKt.loadWithCorners(this.image3, viewModelProductImage3, ImagePosition.CornerType.NONE);
        ImageViewExtKt.loadWithCorners(this.image4, viewModelProductImage2, ImagePosition.CornerType.TOP_RIGHT);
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
            // Overwrites the flags rather than ORing into them; bit 1 alone still passes the 0x3
            // mask, so flags of 1 become 2 and all four images still reload.
            mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onChangeViewModel((DroplistEverythingItem) object, fieldId);
      }
      return false;
  }
  private boolean onChangeViewModel(DroplistEverythingItem ViewModel, int fieldId) {
      // Only field id 0, the whole-object change, marks the item dirty; other property ids return
      // false and schedule no pass.
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
}

/*
 * Binds a deal card: an image loaded from imageUrl, and a content description on the root layout
 * taken from accessibilityText. Each setter stores its value, sets its dirty bit and requests a
 * rebind. executeBindings reads a snapshot of the bits and updates only the views whose inputs
 * changed, or both views on a full refresh. The store name and description views are handed to the
 * base class, while the title and guideline are only looked up.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import storefront.sale.StoreSaleItemViewModel;
import ui.ImageViewExtKt;

public final class DealInfoBinding extends DealInfoBaseBinding {

  /**
   * Slots 2 to 5 come from view ids. Slot 0 is the root layout and slot 1 is the image.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.text_end_guideline, 2);
    sViewsWithIds.put(R.id.deal_store_name, 3);
    sViewsWithIds.put(R.id.deal_description, 4);
    sViewsWithIds.put(R.id.deal_info_title, 5);
  }

  /**
   * Bits are 0x1 for a view-model field change, 0x2 for the accessibility text, 0x4 for the image
   * URL and 0x8 for a full refresh. Every bit is set until the constructor's invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public DealInfoBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // Receives the views mapped from the layout before the base class is initialized.
  private DealInfoBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[3],
        (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
    TextView title = (TextView) bindings[5];
    Guideline guideline = (Guideline) bindings[2];
    this.dealImage.setTag(null);
    this.dealLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object variable) {
      // A value of another type throws ClassCastException. On success the call reports true.
      StoreSaleItemViewModel viewModel = (StoreSaleItemViewModel) variable;
      return true;
  }

  @Override
  public final void setAccessibilityText(@Nullable String accessibilityText) {
    this.accessibilityText = accessibilityText;
    // Sets bit 0x2 under the lock, so executeBindings picks it up in its next snapshot.
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }

  @Override
  public final void setImageUrl(@Nullable String imageUrl) {
    this.imageUrl = imageUrl;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(37);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    String accessibilityText = this.accessibilityText;
    String imageUrl = this.imageUrl;
    // 0xa is 0x2 | 0x8, so the description is reset when the text changed or on a full refresh.
    long accessibilityTextChanged = 0xaL & dirtyFlags;
    // 0xc is 0x4 | 0x8. For example, after setImageUrl alone the flags are 0x4: 0x4 & 0xc = 0x4,
    // so the image reloads, while 0x4 & 0xa = 0, so the description is skipped.
    if ((dirtyFlags & 0xcL) != 0L) {
        ImageViewExtKt.loadImage(dealImage, imageUrl);
    }
    // The content description is set only when the SDK level is 4 or later.
    if (accessibilityTextChanged != 0L && ViewDataBinding.SDK_INT >= 4) {
        dealLayout.setContentDescription(accessibilityText);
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
        // Replaces any partial bits, because 0x8 alone triggers both updates.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0: {
            return onChangeViewModel(object, fieldId);
        }
    }
    return false;
  }
  private boolean onChangeViewModel(Object object, int fieldId) {
        StoreSaleItemViewModel viewModel = (StoreSaleItemViewModel) object;
        // Only fieldId 0 counts as a change, and it sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}

/*
 * Binds a StoresFollowedSummaryItem to a store card: the header message, the followed-count plural
 * text and two visibility flags. setVariable registers the item as observable slot 0 and marks bit
 * 0x1 dirty, and invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the
 * lock, then rebinds all four view properties when either bit is set. A change the item reports
 * with field id 0 re-marks bit 0x1, while changes with any other field id are ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixdabex.honeyandroid.R;
import store.followed.StoresFollowedSummaryItem;
import app.ui.common2.PluralResourceModel;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;

public final class StoreLogoCardBinding extends CardItemBinding {
  /**
   * Gives views found only by id fixed slots 4 to 9 of the 10-entry array that mapBindings fills.
   * The constructor reads slots 6 and 7 for the store_logo_back and store_logo_front ImageViews.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.vertical_guideline, 4);
    sViewsWithIds.put(R.id.horizontal_guideline, 5);
    sViewsWithIds.put(R.id.store_logo_back, 6);
    sViewsWithIds.put(R.id.store_logo_front, 7);
    sViewsWithIds.put(com.appsflyer.R.id.title, 8);
    sViewsWithIds.put(R.id.arrow_right, 9);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2. Within
   * this class it is only read and written under synchronized (this).
   */
  public long dirtyFlags = -1;

  public StoreLogoCardBinding(View rootView, DataBindingComponent bindingComponent) {
    this(rootView, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 10, null, sViewsWithIds));
  }

  private StoreLogoCardBinding(View rootView, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, rootView, (MaterialCardView) bindings[0], (TextView) bindings[3],
        (ImageView) bindings[6], (ImageView) bindings[7], (TextView) bindings[1],
        (TextView) bindings[2]);
    this.cardView.setTag(null);
    this.nameView.setTag(null);
    this.valueView.setTag(null);
    this.detailView.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(Object value) {
    // Casts without a check, so a value of another type throws ClassCastException.
    // updateRegistration then points observer slot 0 at this item, which routes the item's change
    // callbacks into onFieldChange.
    StoresFollowedSummaryItem Item = (StoresFollowedSummaryItem) value;
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    StoresFollowedSummaryItem item = mItem;
    PluralResourceModel detailView = null;
    StringResourceModel nameView = null;
    boolean valueView = false;
    boolean IsEmpty = false;
    // Bits 0x1 (item set or changed) and 0x2 (invalidateAll) both lead to reading the item. With a
    // null item every local keeps its default, so the text binders get null and the visibility
    // binders get false.
    final int dirtyFlagsBooleanReference = (int) (dirtyFlags & 0x3L);
    if ((dirtyFlagsBooleanReference) != 0) {
      if (item != null) {
        // read item.followedCountText
        detailView = item.getFollowedCountText();
        // read item.isEmpty
        IsEmpty = item.isEmpty();
        // read item.hasStores
        valueView = item.getHasStores2();
        // read item.headerMessage
        nameView = item.getHeaderMessage();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindings.bindStringModel(this.nameView, nameView);
      // The local named valueView holds hasStores and drives detailView's visibility, while
      // isEmpty drives the visibility of the valueView field.
      ViewBindings.bindInvisible(this.valueView, IsEmpty);
      ViewBindings.bindPluralText(this.detailView, detailView);
      ViewBindings.bindInvisible(this.detailView, valueView);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        return onChangeItem((StoresFollowedSummaryItem) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeItem(StoresFollowedSummaryItem item, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}

/*
 * Binds an ExclusionsViewModel to a terms sheet through three LiveData values: the exclusions
 * text, the affiliate text and whether affiliate text exists. setItem stores the model and sets
 * bit 0x8, and invalidateAll sets 0x10. Each LiveData registered in executeBindings reports back
 * through onFieldChange at slots 0, 1 and 2, setting bits 0x1, 0x2 and 0x4. executeBindings takes
 * and clears the bits, then re-registers and reads only the LiveData whose mask overlaps them
 * before updating the matching views.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;
import app.dialog.ExclusionsViewModel;
import app.ui.common2.ViewBindings;

public final class TermsSheetBinding extends FourTextBinding {
  /**
   * Views found only by id get slots 4 to 8 of the nine-entry array. Slot 8, the close button, and
   * slot 5, the title, are passed to the parent.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.grabber_layout, 4);
    sViewsWithIds.put(com.appsflyer.R.id.title, 5);
    sViewsWithIds.put(R.id.terms_content, 6);
    sViewsWithIds.put(R.id.exclusions_subtitle, 7);
    sViewsWithIds.put(R.id.close_button, 8);
  }

  public long dirtyFlags = -1;

  public TermsSheetBinding(View rootView, DataBindingComponent bindingComponent) {
    this(rootView, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 9, null, sViewsWithIds));
  }

  private TermsSheetBinding(View rootView, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, rootView, (MaterialButton) bindings[8], (TextView) bindings[1],
        (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5]);
    this.firstText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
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
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(Object value) {
    // Casts without a check, so another type throws ClassCastException; otherwise it behaves like
    // setItem and reports success.
    setItem((ExclusionsViewModel) value);
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is the
    // exclusions text, 1 the affiliate text and 2 the affiliate flag. A change with any field id
    // other than 0 is ignored.
    switch (localFieldId) {
      case 0 : {
        return onChangeItemExclusionsTextLive((LiveData<String>) object, fieldId);
      }
      case 1 : {
        return onChangeItemAffiliateTextLive((LiveData<String>) object, fieldId);
      }
      case 2 : {
        return onChangeItemHasAffiliateText((LiveData<Boolean>) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeItemExclusionsTextLive(LiveData<String> ItemExclusionsTextLive,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemAffiliateTextLive(LiveData<String> ItemAffiliateTextLive,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemHasAffiliateText(LiveData<Boolean> ItemHasAffiliateText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ExclusionsViewModel item = mItem;
    String itemExclusionsTextLiveGetValue = null;
    LiveData<Boolean> itemHasAffiliateText = null;
    LiveData<String> itemExclusionsTextLive = null;
    Boolean hasAffiliateTextLiveValue = null;
    LiveData<String> itemAffiliateTextLive = null;
    String itemAffiliateTextLiveGetValue = null;
    boolean hasAffiliateTextLiveValueBoolean = false;
    // Each mask is its own LiveData bit plus 0x8 (new item) and 0x10 (invalidateAll). Example: a
    // change to the affiliate text sets 0x2, which only 0x1a overlaps, so only firstText's text is
    // rewritten.
    final long dirtyFlagsItemExclusionsTextLive = dirtyFlags & 0x19L;
    final long dirtyFlagsItemAffiliateTextLive = dirtyFlags & 0x1aL;
    final long dirtyFlagsItemHasAffiliateText = dirtyFlags & 0x1cL;

    // These getters run on every pass regardless of the flags, but their results are used only
    // inside the masked blocks below.
    if (item != null) {
      // read item.exclusionsTextLive
      itemExclusionsTextLive = item.getExclusionsTextLive();
      // read item.affiliateTextLive
      itemAffiliateTextLive = item.getAffiliateTextLive();
      // read item.hasAffiliateText
      itemHasAffiliateText = item.getHasAffiliateText();
    }

    if (dirtyFlagsItemExclusionsTextLive != 0) {
      // Registering under the same slot replaces the observer on the previous LiveData, which
      // keeps the binding tied to the current item's values after setItem.
      updateLiveDataRegistration(0, itemExclusionsTextLive);

      if (itemExclusionsTextLive != null) {
        // read item.exclusionsTextLive.getValue()
        itemExclusionsTextLiveGetValue = itemExclusionsTextLive.getValue();
      }
    }
    if (dirtyFlagsItemAffiliateTextLive != 0) {
      updateLiveDataRegistration(1, itemAffiliateTextLive);

      if (itemAffiliateTextLive != null) {
        // read item.affiliateTextLive.getValue()
        itemAffiliateTextLiveGetValue = itemAffiliateTextLive.getValue();
      }
    }
    if (dirtyFlagsItemHasAffiliateText != 0) {
      updateLiveDataRegistration(2, itemHasAffiliateText);

      if (itemHasAffiliateText != null) {
        // read item.hasAffiliateText.getValue()
        hasAffiliateTextLiveValue = itemHasAffiliateText.getValue();
      }

      // read ViewDataBinding.safeUnbox(item.hasAffiliateText.getValue())
      hasAffiliateTextLiveValueBoolean = ViewDataBinding.safeUnbox(hasAffiliateTextLiveValue);
    }
    if ((dirtyFlagsItemHasAffiliateText) != 0) {
      // The same flag drives firstText and thirdText; secondText's visibility is not touched here.
      ViewBindings.bindVisible(this.firstText, hasAffiliateTextLiveValueBoolean);
      ViewBindings.bindVisible(this.thirdText, hasAffiliateTextLiveValueBoolean);
    }
    if ((dirtyFlagsItemExclusionsTextLive) != 0) {
      TextViewBindingAdapter.setText(this.secondText, itemExclusionsTextLiveGetValue);
    }
    if ((dirtyFlagsItemAffiliateTextLive) != 0) {
      TextViewBindingAdapter.setText(this.firstText, itemAffiliateTextLiveGetValue);
    }
  }

  @Override
  public final void setItem(ExclusionsViewModel Item) {
    // Only stores the model and sets bit 0x8; observers move to the new item's LiveData on the
    // next executeBindings.
    this.mItem = Item;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }
}

/*
 * Binds a row with a store icon, a title, a subtitle, an initials image, an action button and two
 * alternative buttons. Each setter stores its value in a parent field, sets one dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock and updates only the
 * views whose mask overlaps them. Bit 0x200 from invalidateAll is in every mask, so a full
 * invalidate redraws everything. Setter names differ from the parent fields they fill, so trace
 * each value through the field that executeBindings reads.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;
import ui.ImageViewExtKt;
import app.ui.common2.ViewBindings;

public final class StoreLogoCouponsBinding extends AbstractActionBinding {
  /**
   * Views found only by id get slots 8 to 15 of the 16-entry array. Slot 13, the
   * see_shop_on_website_button view, is passed to the parent as a MaterialButton.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.top_guideline, 8);
    sViewsWithIds.put(R.id.logo_center_guideline, 9);
    sViewsWithIds.put(R.id.store_logo_border, 10);
    sViewsWithIds.put(R.id.middle_vertical_guideline, 11);
    sViewsWithIds.put(R.id.follow_component, 12);
    sViewsWithIds.put(R.id.see_shop_on_website_button, 13);
    sViewsWithIds.put(R.id.view_active_coupons, 14);
    sViewsWithIds.put(R.id.divider_1, 15);
  }

  public long dirtyFlags = -1;

  public StoreLogoCouponsBinding(View rootView, DataBindingComponent bindingComponent) {
    this(rootView, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 16, null, sViewsWithIds));
  }

  private StoreLogoCouponsBinding(View rootView, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, rootView, (AppCompatButton) bindings[7], (MaterialButton) bindings[5],
        (MaterialButton) bindings[6], (MaterialButton) bindings[13], (ImageView) bindings[1],
        (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3]);
    this.actionButton.setTag(null);
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.iconImage.setTag(null);
    this.titleText.setTag(null);
    this.secondaryImage.setTag(null);
    this.subtitleText.setTag(null);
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
      // Because 0x200 is in every mask of executeBindings, this refreshes all views; the
      // constructor calls it so the first pass fills everything.
      dirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(Object value) {
    // Returns false to report that nothing was set, since this class takes its values only through
    // the typed setters.
    return false;
  }

  @Override
  public final void setTitle(String Title) {
    // Stored in description, which executeBindings reads as the action button's text under bit
    // 0x40.
    this.description = Title;
    synchronized (this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String label = this.primaryText;
    boolean isEnabled = this.enabledState;
    String iconUrl = this.secondaryText;
    boolean isSelected = this.selectedState;
    String description = this.label;
    String title = this.description;
    String secondaryText = this.title;
    String primaryText = this.iconUrl;
    // Example: after setLabel alone, dirtyFlags is 0x1. Only this mask (0x20d) overlaps it, so
    // just the Glide icon load reruns and the text and button views are left as they were.
    final long dirtyFlagsLabel = dirtyFlags & 0x20dL;
    final long dirtyFlagsTitle = dirtyFlags & 0x202L;
    final long dirtyFlagsIsSelected = dirtyFlags & 0x210L;
    boolean isSelectedInverse = false;
    if ((dirtyFlagsIsSelected) != 0) {
      // Computed only when bit 0x10 or 0x200 is set; otherwise it stays false, but the bindVisible
      // calls below are skipped in that case too.
      isSelectedInverse = !isSelected;
    }
    final long dirtyFlagsDescription = dirtyFlags & 0x220L;
    final long dirtyFlagsSecondaryText = dirtyFlags & 0x240L;
    final long dirtyFlagsPrimaryText = dirtyFlags & 0x380L;
    if ((dirtyFlagsTitle) != 0) {
      // Runs for bit 0x2 from setEnabledState, or for 0x200.
      this.actionButton.setEnabled(isEnabled);
    }
    if ((dirtyFlagsSecondaryText) != 0) {
      TextViewBindingAdapter.setText(this.actionButton, title);
    }
    if ((dirtyFlagsIsSelected) != 0) {
      // firstButton gets true when not selected and secondButton when selected, so exactly one of
      // them gets true.
      ViewBindings.bindVisible(this.firstButton, isSelectedInverse);
      ViewBindings.bindVisible(this.secondButton, isSelected);
    }
    if ((dirtyFlagsLabel) != 0) {
      ImageView iconView = this.iconImage;
      // chained requests: label first, then iconUrl, then no source
      Glide.with(iconView.getContext()).load(label)
          .error(Glide.with(iconView.getContext()).load(iconUrl)
              .error(Glide.with(iconView.getContext()).load((String) null)))
          .into(iconView);
    }
    if ((dirtyFlagsDescription) != 0) {
      TextViewBindingAdapter.setText(this.titleText, description);
    }
    if ((dirtyFlagsPrimaryText) != 0) {
      ImageViewExtKt.loadInitials(this.secondaryImage, primaryText, secondaryText);
    }
    if ((dirtyFlags & 0x280) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, secondaryText);
    }
  }

  @Override
  public final void setEnabledState(boolean EnabledState) {
    // Stored in enabledState and applied to actionButton's enabled state.
    this.enabledState = EnabledState;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public final void setSelectedState(boolean selectedState) {
    this.selectedState = selectedState;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public final void setPrimaryText(String PrimaryText) {
    // Stored in label, which executeBindings reads as titleText's text under bit 0x20.
    this.label = PrimaryText;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public final void setSecondaryText(String SecondaryText) {
    // Stored in secondaryText, the fallback URL that Glide loads into iconImage when the first
    // load fails, under bit 0x4.
    this.secondaryText = SecondaryText;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public final void setLabel(String Label) {
    // Stored in primaryText, the first URL Glide tries for iconImage, under bit 0x1.
    this.primaryText = Label;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public final void setDescription(String Description) {
    // Stored in iconUrl, the first value given to loadInitials for secondaryImage, under bit
    // 0x100.
    this.iconUrl = Description;
    synchronized (this) {
      dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  @Override
  public final void setIconUrl(String IconUrl) {
    // Stored in title, which feeds both subtitleText and the second argument of loadInitials under
    // bit 0x80.
    this.title = IconUrl;
    synchronized (this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }
}

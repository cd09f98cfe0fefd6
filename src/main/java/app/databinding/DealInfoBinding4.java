/*
 * Binds a deal card: titleView shows mTitle, and logoView gets initials drawn from mSubtitle and
 * mTitle through ImageViewExtKt.loadInitials. Setters store a value, set a dirty bit and request a
 * rebind. executeBindings snapshots and clears the bits and rebinds only the views whose mask
 * matches. Bit 0x4 tracks mTitle, 0x8 mSubtitle and 0x10 a full invalidation.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.graphql3.StorefrontDealCollectionsQuery;
import ui.ImageViewExtKt;

import com.ixdabex.honeyandroid.R;

public final class DealInfoBinding4 extends ProductCardBinding  {

  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  public long dirtyFlags = -1;

  static {
    // Id-mapped views fill slots 3 to 9; tagged views take slots 0 to 2.
    viewIdToIndex.put(R.id.percentage_sale_text, 3);
    viewIdToIndex.put(R.id.deal_info_title, 4);
    viewIdToIndex.put(R.id.images_guideline, 5);
    viewIdToIndex.put(R.id.images_guideline_horizontal, 6);
    viewIdToIndex.put(R.id.store_deal_product_image_1, 7);
    viewIdToIndex.put(R.id.store_deal_product_image_2, 8);
    viewIdToIndex.put(R.id.store_deal_product_image_3, 9);
  }

  public DealInfoBinding4(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdToIndex));
  }

  private DealInfoBinding4(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The tagged views in slots 0 to 2 and the id-mapped ones in 3 and 7 to 9 are handed to the
    // superclass.
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (ImageView) bindings[2]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (ConstraintLayout) bindings[0]
        );
    // These views are held only as locals and are never bound.
    final TextView dealInfoTitle = (TextView) bindings[4];
    final Guideline imagesGuideline = (Guideline) bindings[5];
    final Guideline imagesGuidelineHorizontal = (Guideline) bindings[6];
    // Only the tagged views have their inflation tags cleared.
    this.titleView.setTag(null);
    this.logoView.setTag(null);
    this.cardLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object value) {
    return false;
  }

  @Override
  public final void setTitle(String title) {
  }

  @Override
  public final void setSubtitle(String subtitle) {
    this.mSubtitle = subtitle;
    synchronized(this) {
      // Bit 0x8 feeds only the initials block, whose mask 0x1c includes it.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(51);
    requestRebind();
  }

  @Override
  public final void setImageUrl(String title) {
    this.mTitle = title;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(52);
    requestRebind();
  }

  @Override
  public final void setBadge(StorefrontDealCollectionsQuery.Collection badge) {
    this.mBadge = badge;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String title = this.mTitle;
    String subtitle = this.mSubtitle;
    // 0x14 is the title bit 0x4 plus invalidation 0x10, so a subtitle change (0x8) leaves the
    // title text untouched.
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
    // 0x1c is 0x4|0x8|0x10, so the initials are redrawn when either string changes or on
    // invalidation.
    if ((dirtyFlags & 0x1cL) != 0) {
      ImageViewExtKt.loadInitials(this.logoView, subtitle, title);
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
      // The invalidation bit lies outside every field bit, so a full rebind runs both blocks.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    switch(localFieldId) {
      default:
        return false;
    }
  }

}

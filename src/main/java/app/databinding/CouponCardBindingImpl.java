/*
 * Fills a coupon card with text and an image from an ExploreCouponViewModel. setItem registers the
 * model as observable slot 0 and marks bit 1, and invalidateAll marks bit 2. Either bit, or a
 * change reported by the model, makes executeBindings read the model and write all four bound
 * views together. The copy view is found by id rather than by tag and receives no binding.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import explore.coupon.ExploreCouponViewModel;

import com.google.android.material.card.MaterialCardView;
import com.ixdabex.honeyandroid.R;

import ui.ImageViewExtKt;

public final class CouponCardBindingImpl extends ProductCardBinding5 {
  /**
   * Maps views located by resource id to binding indexes; here the copy view fills slot 5 of the
   * six slots mapBindings returns.
   */
  public static final SparseIntArray viewIds;
  public long dirtyFlags = -1L;

  public CouponCardBindingImpl(View root, DataBindingComponent _bindingComponent) {
    this(root, _bindingComponent, ViewDataBinding.mapBindings(_bindingComponent, root, 6, null, viewIds));
  }

  // Takes the views mapped once from the layout.
  private CouponCardBindingImpl(
      View root, DataBindingComponent _bindingComponent, Object[] bindings) {
    super(
        _bindingComponent,
        root,
        (MaterialCardView) bindings[0],
        (TextView) bindings[4],
        (ImageView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3]);
    // Clears the tags the layout used to find these views, so they are not matched again.
    this.cardView.setTag(null);
    this.titleView.setTag(null);
    this.imageView.setTag(null);
    this.priceView.setTag(null);
    this.subtitleView.setTag(null);
    // Slot 5 came from viewIds, not from a tag, so it needs no tag reset.
    this.copyButton = (View) bindings[5];
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final boolean setVariable(Object variableId) {
    this.setItem((ExploreCouponViewModel) variableId);
    return true;
  }

  @Override
  public final void setItem(ExploreCouponViewModel item) {
    // Swaps the listener on slot 0 to the new model, so its later changes call onFieldChange with
    // local id 0.
    this.updateRegistration(0, item);
    this.item = item;
    synchronized (this) {
      this.dirtyFlags |= 1;
    }

    notifyPropertyChanged(59);
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal;
    synchronized (this) {
      dirtyFlagsLocal = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    ExploreCouponViewModel item = this.item;
    String imageUrlFinal = null;
    String imageUrl = null;
    String headlineFinal = null;
    String headline = null;
    // Mask 3 covers bit 1 (item set or changed) and bit 2 (full invalidation). With a null item
    // the strings stay null, so the block below clears the views instead of skipping them.
    if ((3L & dirtyFlagsLocal) != 0L && item != null) {
      // The local names do not match their sources. titleView gets the coupon code, priceView the
      // store name, and subtitleView the deal description.
      imageUrlFinal = item.getCouponCode();
      imageUrl = item.getStoreName();
      headlineFinal = item.getDealDescription();
      headline = item.getStoreLogo();
    }

    if ((3L & dirtyFlagsLocal) != 0L) {
      TextViewBindingAdapter.setText(this.titleView, imageUrlFinal);
      // Store logo and name go to loadInitials in that order.
      ImageViewExtKt.loadInitials(this.imageView, headline, imageUrl);
      TextViewBindingAdapter.setText(this.priceView, imageUrl);
      TextViewBindingAdapter.setText(this.subtitleView, headlineFinal);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    } else {
      ExploreCouponViewModel item = (ExploreCouponViewModel) object;

      // Field id 0 from the model marks bit 1, which the next executeBindings turns into a full
      // rewrite of the card.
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
    viewIds = new SparseIntArray();
    viewIds.put(R.id.explore_coupon_copy, 5);
  }
}

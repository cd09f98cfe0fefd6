/*
 * Binds a product list row whose four bound views receive fixed values rather than data. No
 * variable is accepted, and executeBindings applies each view's value when its dirty bit or the
 * invalidate-all bit is set. Five further text views are found by id into slots 5 to 9 and kept
 * only as locals.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import app.ui.common2.ViewBindings;
import ui.ImageViewExtKt;

public final class ProductItemBinding extends ListItemBinding {

   public static final SparseIntArray viewIds;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIds = ids;
      ids.put(R.id.store_text, 5);
      ids.put(R.id.coupon_count_text, 6);
      ids.put(R.id.title_text, 7);
      ids.put(R.id.variants_text, 8);
      ids.put(R.id.current_price_text, 9);
   }

   public long mDirtyFlags;

   public ProductItemBinding(View view, DataBindingComponent bindingComponent) {
      this(view, bindingComponent,
         mapBindings(bindingComponent, view, 10, (ViewDataBinding.IncludedLayouts) null, viewIds));
   }

   // The layout's views are mapped once and shared by all of the lookups below.
   private ProductItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
      // Slots 1 to 4 hold the bound views and are passed in the superclass's parameter order, so
      // the indices run 1, 3, 4, 2 rather than in sequence.
      super(bindingComponent, view,
         (ImageView) bindings[1],
         (TextView) bindings[3],
         (ImageView) bindings[4],
         (TextView) bindings[2]);
      this.mDirtyFlags = -1L;
      TextView couponCountText = (TextView) bindings[6];
      TextView currentPriceText = (TextView) bindings[9];
      TextView storeText = (TextView) bindings[5];
      TextView titleText = (TextView) bindings[7];
      TextView variantsText = (TextView) bindings[8];
      ImageView iconView = this.iconView;
      iconView.setTag((Object) null);
      TextView titleView = this.titleView;
      titleView.setTag((Object) null);
      ConstraintLayout root = (ConstraintLayout) bindings[0];
      root.setTag((Object) null);
      ImageView thumbnailView = this.thumbnailView;
      thumbnailView.setTag((Object) null);
      TextView descriptionView = this.descriptionView;
      descriptionView.setTag((Object) null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(Object value) {
      // Returning false tells the caller that no variable on this layout matched the value.
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Each mask combines one dirty bit with the invalidate-all bit (0x40).
      long thumbnailFlags = 0x41L & dirtyFlags;
      // safeUnbox turns the null Boolean into false, so the thumbnail is always bound as hidden.
      boolean thumbnailVisible = thumbnailFlags != 0L ? ViewDataBinding.safeUnbox((Boolean) null) : false;
      long iconFlags = 0x42L & dirtyFlags;
      long textFlags = dirtyFlags & 0x44L;
      // For example, with flags 0x40 after invalidateAll, all three masks are non-zero. The icon
      // is loaded with a null source, the title is hidden, the description is shown and the
      // thumbnail is hidden.
      boolean descriptionVisible = textFlags != 0L ? !false : false;
      if (iconFlags != 0L) {
         ImageViewExtKt.loadImage(this.iconView, null);
      }

      if (textFlags != 0L) {
         // Title and description share the text mask, so they are always updated together.
         ViewBindings.bindVisible(this.titleView, false);
         ViewBindings.bindVisible(this.descriptionView, descriptionVisible);
      }

      if (thumbnailFlags != 0L) {
         ViewBindings.bindVisible(this.thumbnailView, thumbnailVisible);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // 64 is bit 0x40, the invalidate-all bit that every mask in executeBindings includes.
         this.mDirtyFlags = 64L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}

/*
 * Shows a coupon count as pluralized text. setVariable registers the CouponCount as observed slot
 * 0 and marks bit 1, and a later change on that object comes back through onFieldChange, which
 * marks the same bit. executeBindings then takes and clears the dirty bits. If bit 1 or the
 * invalidate-all bit 2 is set, it builds a plural model from the count and binds it to the text
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import app.ui.common2.PluralResourceModel;
import app.ui.common2.ViewBindings;
import coupons.CouponCount;

public final class CouponCountBinding extends TextViewBinding {

   public static final SparseIntArray viewIds;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIds = ids;
      // mapBindings places the divider, found by its id, in slot 2 of the three-slot array.
      ids.put(R.id.divider, 2);
   }

   public long mDirtyFlags;

   public CouponCountBinding(
      View view, DataBindingComponent bindingComponent) {
      this(view, bindingComponent,
         mapBindings(bindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, viewIds));
   }

   // The layout's views are mapped once and shared by all of the lookups below.
   private CouponCountBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
      super(view, (TextView) bindings[1], bindingComponent);
      this.mDirtyFlags = -1L;
      View divider = (View) bindings[2];
      TextView textView = this.textView;
      textView.setTag((Object) null);
      ConstraintLayout root = (ConstraintLayout) bindings[0];
      root.setTag((Object) null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(Object value) {
      CouponCount viewModel = (CouponCount) value;
      // Registering slot 0 lets property changes on this object reach onFieldChange with
      // localFieldId 0, and the object previously in that slot stops being observed.
      this.updateRegistration(0, viewModel);
      this.viewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(59);
      this.requestRebind();
      return true;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      CouponCount totalCount = this.viewModel;
      PluralResourceModel couponCountText = null;
      if ((flags & 3L) != 0L && totalCount != null) {
         // With a count of 3 this becomes the coupon_count plural at quantity 3. A null model
         // leaves couponCountText null, which is still bound.
         couponCountText = new PluralResourceModel(R.plurals.coupon_count, totalCount.count);
      }

      if ((flags & 3L) != 0L) {
         ViewBindings.bindPluralText(this.textView, couponCountText);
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
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
      } else {
         CouponCount couponCount = (CouponCount) object;
         // Only fieldId 0 marks the count dirty and returns true, which lets the base class
         // schedule a rebind; any other field id returns false.
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
   }
}

/*
 * Binds a layout of a title text view and a divider image, with no variables. Each full rebind
 * sets the title text to null.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class ItemDividerBinding extends TitleTextBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // Slot 2 is the divider, found by id. Slot 1 is the title, whose tag is cleared below.
      sViewsWithIds.put(R.id.item_divider, 2);
   }

   public ItemDividerBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
   }

   private ItemDividerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, (TextView) views[1]);
      ImageView itemDivider = (ImageView) views[2];
      ((ConstraintLayout) views[0]).setTag(null);
      this.titleView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final boolean setVariable(Object variable) {
      // Returns false for every variable, so no value can be set on this binding.
      return false;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // Mask 3 covers bit 2, the only bit invalidateAll sets. Every invalidate therefore clears
      // any title text put on the view since the last pass.
      if ((flags & 3L) != 0L) {
         TextViewBindingAdapter.setText(this.titleView, null);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}

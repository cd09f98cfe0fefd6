/*
 * Wraps a layout whose only view is a RecyclerView root. Nothing is bound, so invalidateAll sets a
 * single dirty bit that executeBindings simply clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

public final class RecyclerListBinding6 extends RecyclerViewBinding2 {

   public long mDirtyFlags;

   public RecyclerListBinding6(View view, DataBindingComponent bindingComponent) {
      // mapBindings with one slot and no id map returns just the root, which the superclass stores
      // as recyclerView.
      super(bindingComponent, view, (RecyclerView) mapBindings(bindingComponent, view, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null)[0]);
      this.mDirtyFlags = -1L;
      RecyclerView recyclerView = (RecyclerView) this.recyclerView;
      recyclerView.setTag((Object) null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(Object value) {
      // Any value is reported as accepted without being stored.
      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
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
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // There are no observed slots, so no field change is ever reported.
      return false;
   }
}

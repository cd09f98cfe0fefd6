/*
 * Binds a layout whose root is a RecyclerView and that has no variables, so a binding pass only
 * clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

public final class RecyclerOnlyBinding2 extends RecyclerListBinding4 {
   public long mDirtyFlags = -1L;

   public RecyclerOnlyBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
      // The single-slot array holds the root itself, which is passed to the base as its
      // RecyclerView.
      super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
      this.recyclerView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final boolean setVariable(Object variable) {
      // Rejects every variable by returning false.
      return false;
   }

   @Override
   public final void invalidateList() {}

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

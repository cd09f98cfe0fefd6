/*
 * Binds a layout whose root view is an UnderlinedButton. There is no data, so the single dirty bit
 * set by invalidateAll is only cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.UnderlinedButton;

public class UnderlinedButtonBinding2 extends UnderlinedButtonBinding {

   public long mDirtyFlags;

   public UnderlinedButtonBinding2(View view, DataBindingComponent bindingComponent) {
      // The one mapped slot is the root itself, handed to the superclass as the button.
      super(bindingComponent, view, (UnderlinedButton) mapBindings(bindingComponent, view, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null)[0]);
      this.mDirtyFlags = -1L;
      // mRoot is that same root view, so clearing its tag clears the button's tag.
      UnderlinedButton button = (UnderlinedButton) this.mRoot;
      button.setTag((Object) null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(Object value) {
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
      // No observed slots exist, so field changes never mark anything dirty.
      return false;
   }
}

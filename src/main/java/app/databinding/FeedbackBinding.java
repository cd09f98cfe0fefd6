/*
 * Binds a static feedback layout: a root LinearLayout holding a divider and a feedback button
 * found by id. It has no variables and no observed values, so a binding pass only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class FeedbackBinding extends EmptyLayoutBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.divider, 1);
      sViewsWithIds.put(R.id.feedback_button, 2);
   }

   public FeedbackBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
   }

   private FeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root);
      View divider = (View) views[1];
      AppCompatButton feedbackButton = (AppCompatButton) views[2];
      ((LinearLayout) views[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final boolean setVariable(Object variable) {
      // Accepts any variable and always returns true, though nothing is stored.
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
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 1 only makes hasPendingBindings report true until the next executeBindings clears
         // it.
         this.mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No slots are registered, so no field change ever marks this binding dirty.
      return false;
   }
}

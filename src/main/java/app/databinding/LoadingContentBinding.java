/*
 * Binds a loading screen layout whose title, description, image and two guidelines are found by id
 * but never bound to data. With no variables or observed values, each binding pass only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class LoadingContentBinding extends BaseSimpleBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // These slot numbers index the array that mapBindings fills. Six is its size, and slot 0 is
      // the root ConstraintLayout.
      sViewsWithIds.put(R.id.loading_title, 1);
      sViewsWithIds.put(R.id.loading_description, 2);
      sViewsWithIds.put(R.id.text_guideline, 3);
      sViewsWithIds.put(R.id.loading_image, 4);
      sViewsWithIds.put(R.id.background_guideline, 5);
   }

   public LoadingContentBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
   }

   private LoadingContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root);
      Guideline backgroundGuideline = (Guideline) views[5];
      TextView loadingDescription = (TextView) views[2];
      ImageView loadingImage = (ImageView) views[4];
      TextView loadingTitle = (TextView) views[1];
      Guideline textGuideline = (Guideline) views[3];
      ((ConstraintLayout) views[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final boolean setVariable(Object variable) {
      // Returns true for any variable, even though nothing is stored.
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
         // Bit 1 keeps hasPendingBindings true until executeBindings resets the flags to 0.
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

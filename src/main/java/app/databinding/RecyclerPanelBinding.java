/*
 * Binds a panel of two views, a nested LinearLayout, two buttons and a RecyclerView found by id.
 * The BindingBase variable is observed but never read. Any change to it, or a full invalidate,
 * runs the same pass, which hides the two views, the nested layout and both buttons and clears the
 * button text.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;
import bindingbase.BindingBase;
import app.ui.common2.ViewBindings;

public final class RecyclerPanelBinding extends DualButtonBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
   public final LinearLayout mboundView2;

   static {
      sViewsWithIds.put(R.id.recyclerView, 6);
   }

   public RecyclerPanelBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
   }

   private RecyclerPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
      // Slot order: 1 is the first view, 4 the second view, 5 the first button, 3 the second
      // button, 2 the nested layout kept in mboundView2, and 0 the root.
      super(bindingComponent, root, (View) views[1], (View) views[4], (AppCompatButton) views[5],
            (AppCompatButton) views[3]);
      RecyclerView recyclerView = (RecyclerView) views[6];
      this.firstView.setTag(null);
      this.secondView.setTag(null);
      ((LinearLayout) views[0]).setTag(null);
      this.mboundView2 = (LinearLayout) views[2];
      this.mboundView2.setTag(null);
      this.firstButton.setTag(null);
      this.secondButton.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final boolean setVariable(Object variable) {
      // The cast throws ClassCastException for a value that is not a BindingBase. Registering it
      // in slot 0 routes its property changes to onFieldChange.
      updateRegistration(0, (BindingBase) variable);
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(59);
      requestRebind();
      return true;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // Mask 3 is bit 1 (variable set or changed) or bit 2 (all), so each such pass reapplies the
      // hidden state with empty button text.
      if ((flags & 3L) != 0L) {
         ViewBindings.bindVisible(this.firstView, false);
         ViewBindings.bindVisible(this.secondView, false);
         ViewBindings.bindVisible(this.mboundView2, false);
         TextViewBindingAdapter.setText(this.firstButton, null);
         ViewBindings.bindVisible(this.firstButton, false);
         TextViewBindingAdapter.setText(this.secondButton, null);
         ViewBindings.bindVisible(this.secondButton, false);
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
      boolean changed = false;
      // Only fieldId 0 on slot 0 sets bit 1; every other notification returns false.
      if (localFieldId != 0) {
         return false;
      }
      BindingBase item = (BindingBase) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }
}

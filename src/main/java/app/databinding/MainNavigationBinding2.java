/*
 * Holds the views of the main navigation screen: five tab frames, each with a navigation host
 * container, plus a connectivity banner and a bottom navigation bar. It binds no data, so
 * setVariable accepts anything without storing it. executeBindings only clears the single dirty
 * bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixdabex.honeyandroid.R;

public final class MainNavigationBinding2 extends MainNavigationBinding {

   public static final SparseIntArray viewIds;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIds = ids;
      // Each id is mapped to a slot in the array that mapBindings fills. Slot 0 is the root, so
      // the thirteen slots passed to mapBindings cover the twelve ids plus the root.
      ids.put(R.id.frame_explore, 1);
      ids.put(R.id.nav_host_fragment_explore, 2);
      ids.put(R.id.frame_updates, 3);
      ids.put(R.id.nav_host_fragment_updates, 4);
      ids.put(R.id.frame_droplist, 5);
      ids.put(R.id.nav_host_fragment_droplist, 6);
      ids.put(R.id.frame_profile, 7);
      ids.put(R.id.nav_host_fragment_profile, 8);
      ids.put(R.id.frame_stores, 9);
      ids.put(R.id.nav_host_fragment_stores, 10);
      ids.put(R.id.no_internet_connection_banner, 11);
      ids.put(R.id.bottom_navigation, 12);
   }

   public long mDirtyFlags;

   public MainNavigationBinding2(View view, DataBindingComponent bindingComponent) {
      this(view, bindingComponent,
         mapBindings(bindingComponent, view, 13, (ViewDataBinding.IncludedLayouts) null, viewIds));
   }

   // The layout's views are mapped once and shared by all of the lookups below.
   private MainNavigationBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
      // The superclass takes views in its own parameter order, so the slot indices are not
      // sequential. The bottom navigation comes from 12; the droplist, explore, profile, stores
      // and updates frames come from 5, 1, 7, 9 and 3; and the banner comes from 11.
      super(bindingComponent, view,
         (BottomNavigationView) bindings[12],
         (FrameLayout) bindings[5],
         (FrameLayout) bindings[1],
         (FrameLayout) bindings[7],
         (FrameLayout) bindings[9],
         (FrameLayout) bindings[3],
         (TextView) bindings[11]);
      this.mDirtyFlags = -1L;
      // The navigation host containers are read only into locals here and are not kept as fields
      // of this binding.
      FragmentContainerView navHostFragmentDroplist = (FragmentContainerView) bindings[6];
      FragmentContainerView navHostFragmentExplore = (FragmentContainerView) bindings[2];
      FragmentContainerView navHostFragmentProfile = (FragmentContainerView) bindings[8];
      FragmentContainerView navHostFragmentStores = (FragmentContainerView) bindings[10];
      FragmentContainerView navHostFragmentUpdates = (FragmentContainerView) bindings[4];
      ConstraintLayout root = (ConstraintLayout) bindings[0];
      root.setTag((Object) null);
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
         // Bit 1 is the only flag this binding uses; hasPendingBindings reports it until
         // executeBindings clears it.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
